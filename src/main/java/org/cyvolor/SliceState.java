/*
 * A mutable set of int words shared by bitsliced transform code, which reads and rewrites the
 * fields in place rather than passing arrays around.
 */
package org.cyvolor;

/** The words that the bitsliced transforms read and rewrite in place. */
final class SliceState {
    /**
     * The fields are named by number, and not every number in the range has a field. Like any int
     * field, each starts at zero.
     */
    int w0, w1, w10, w100, w101, w102, w103, w104, w105, w106, w107, w108, w11, w110, w111,
        w112, w113, w114, w115, w116, w117, w118, w119, w12, w120, w121, w122, w123, w124, w125,
        w126, w127, w128, w129, w13, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139,
        w14, w140, w141, w142, w143, w144, w145, w146, w147, w149, w15, w150, w151, w152, w153,
        w154, w155, w157, w158, w159, w16, w160, w161, w162, w163, w164, w17, w18, w19, w2,
        w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w3, w30, w31, w32, w34, w35, w37,
        w39, w40, w41, w42, w43, w44, w45, w46, w47, w49, w5, w50, w51, w52, w53, w54, w56,
        w57, w58, w59, w6, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w7, w70, w71, w72,
        w73, w74, w75, w76, w77, w78, w79, w8, w80, w81, w82, w84, w85, w86, w87, w88, w89,
        w9, w91, w92, w93, w94, w95, w96, w97, w98, w99;
}

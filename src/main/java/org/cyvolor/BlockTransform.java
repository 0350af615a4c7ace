package org.cyvolor;

/** One step over a bitsliced state; each transform overrides the one form it implements. */
interface BlockTransform {
    default void transform(byte[] in, byte[] out) {
    }

    default void process(byte[] in, byte[] out) {
    }

    default void processBlock(byte[] in, byte[] out) {
    }

    default void permute(byte[] in, byte[] out) {
    }
}

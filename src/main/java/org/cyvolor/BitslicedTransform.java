/*
 * Applies a fixed, branch-free network of bitwise gates to the numbered wire fields of a
 * CipherState that it receives at construction and shares by reference. transform runs straight
 * down one long list of assignments. Each statement reads some fields and overwrites one, so the
 * same fields carry values between calls and also serve as temporaries that are reused many times
 * within one call. Only &, |, ^ and ~ are used, so each bit position of every field is computed
 * independently, and a field holds as many parallel lanes as it has bits. At several points a
 * field is XORed into itself, and that update then feeds the next stretch of gates, so the order
 * of the statements is the whole algorithm.
 */
package org.cyvolor;

/**
 * Implements BlockTransform by changing fields of the shared state, not by returning a value. One
 * instance stays bound to the CipherState it was built with, because nothing in this class assigns
 * the field again.
 */
final class BitslicedTransform implements BlockTransform {

  /**
   * The only data this object holds. Every gate in transform reads and writes fields of this
   * object, so two instances built on the same CipherState see each other's updates.
   */
  private CipherState state;

  /**
   * Stores the given reference without copying it. A null argument is accepted here and fails only
   * with a NullPointerException at the first field access in transform.
   */
  BitslicedTransform(CipherState state) {
    this.state = state;
  }

  // Updates the bitsliced state in place; the byte arrays are not read here.
  @Override
  public final void transform(byte[] input, byte[] output) {

	// Two chained XOR accumulations: wire58 first absorbs wire151, then wire114 absorbs the new
	// wire58, so swapping these two statements changes wire114. For one lane with wire151=1,
	// wire58=0 and wire114=1, the results are wire58=1 and wire114=0.
	state.wire58 = state.wire151 ^ state.wire58;
	state.wire114 = state.wire58 ^ state.wire114;
	// The OR forces a lane of wire114 to 1 wherever wire9 is 1. This value stays in wire114 until
	// it is XORed with the wire67 chain further down and then folded into wire50, which drives a
	// large later block.
	state.wire114 = state.wire9 | state.wire114;
	// wire139 is a temporary here: the OR with wire14 and the XOR with wire71 are folded into
	// wire76 and then into wire38. Example lane: wire14=0, wire139=1, wire71=1 gives wire139=0, so
	// wire76 keeps its value and wire38 is XORed with that unchanged wire76.
	state.wire139 = state.wire14 | state.wire139;
	state.wire139 = state.wire71 ^ state.wire139;
	state.wire76 = state.wire139 ^ state.wire76;
	state.wire38 = state.wire76 ^ state.wire38;
	// From here, wire34, wire38, wire54 and wire4 are the main operands of a dense block. wire76
	// becomes wire34 AND wire38 and is used at once to form wire139, because wire76 is overwritten
	// later in the block. Lane trace: wire34=1, wire38=0, wire54=1 gives wire76=0, wire139=1,
	// wire71=1 and wire58=0.
	state.wire76 = state.wire34 & state.wire38;
	state.wire139 = state.wire76 ^ state.wire54;
	state.wire71 = state.wire38 ^ state.wire34;
	state.wire58 = state.wire71 ^ state.wire54;
	// wire151 keeps the lanes of wire71 where wire4 is 0 and is then XORed with wire58. It is not
	// read again until after the wire19 update, where it feeds wire126.
	state.wire151 = state.wire71 & ~state.wire4;
	state.wire151 = state.wire58 ^ state.wire151;
	// wire65 ends as wire4 AND NOT (wire54 AND wire71). Where wire4 is 0 the lane is 0. Where
	// wire4 is 1 the lane is cleared only if wire54 and wire71 are both 1.
	state.wire65 = state.wire54 & state.wire71;
  	state.wire65 = state.wire4 & ~state.wire65;
	// wire59 is wire38 OR wire34 only long enough to be folded into wire66, which is in turn
	// folded into wire127. Both wire59 and wire66 are reassigned a few statements later, so these
	// reads must stay here.
	state.wire59 = state.wire38 | state.wire34;
	state.wire66 = state.wire59 ^ state.wire66;
	state.wire127 = state.wire66 ^ state.wire127;
	// wire99 absorbs wire38, and wire66 is then rebuilt as wire4 with the lanes of that updated
	// wire99 cleared.
	state.wire99 = state.wire38 ^ state.wire99;
  	state.wire66 = state.wire4 & ~state.wire99;
	state.wire59 = state.wire34 & ~state.wire38;
	// wire155 absorbs wire59 and keeps that value through the rest of this block. It feeds wire129
	// now and wire163 and wire126 further down, and is only then replaced by a wire54 AND wire38
	// term.
	state.wire155 = state.wire59 ^ state.wire155;
  	state.wire129 = state.wire155 & state.wire4;
	state.wire129 = state.wire58 ^ state.wire129;
	// wire59 is wire34 AND NOT wire38, so wire34 AND NOT wire59 reduces to wire34 AND wire38. For
	// wire34=1 and wire38=1, wire59 is 0 in that lane and wire92 is 1.
	state.wire92 = state.wire34 & ~state.wire59;
	state.wire126 = state.wire54 & ~state.wire92;
	state.wire126 = state.wire76 ^ state.wire126;
	// Chained accumulation: wire106 takes in wire92 and the result is folded into wire100 before
	// wire106 is reused as a temporary in the next statement.
	state.wire106 = state.wire92 ^ state.wire106;
      state.wire100 = state.wire106 ^ state.wire100;
	// wire54 AND NOT wire59, XORed with wire59, equals wire54 OR wire59, because the two terms
	// never share a set bit. That OR is then masked by wire4 and XORed with wire58. The lane
	// wire54=1, wire59=0, wire4=1, wire58=1 gives 1, 1, 1, then 0.
	state.wire106 = state.wire54 & ~state.wire59;
	state.wire106 = state.wire59 ^ state.wire106;
	state.wire106 = state.wire106 & state.wire4;
	state.wire106 = state.wire58 ^ state.wire106;
	// wire76 is recomputed several times in a row. Each value is consumed before the next
	// assignment: first by wire66, then by the chain that ends by XORing a wire4-masked term with
	// wire126.
	state.wire76 = state.wire54 & state.wire59;
	state.wire66 = state.wire76 ^ state.wire66;
      state.wire76 = state.wire54 & ~state.wire59;
      state.wire76 = state.wire38 ^ state.wire76;
      state.wire76 = state.wire4 & ~state.wire76;
	state.wire76 = state.wire126 ^ state.wire76;
	// wire126 becomes wire38 AND NOT wire34, so wire126 OR wire34 is just wire38 OR wire34. The
	// chain then masks with wire54, XORs wire71, masks with wire4 and finally XORs the wire139
	// formed near the start of this block, which is why wire139 is overwritten only after this.
	state.wire126 = state.wire38 & ~state.wire34;
	state.wire80 = state.wire126 | state.wire34;
	state.wire80 = state.wire54 & state.wire80;
	state.wire80 = state.wire71 ^ state.wire80;
	state.wire80 = state.wire4 & state.wire80;
	state.wire80 = state.wire139 ^ state.wire80;
      // The earlier wire71 value was last needed by the wire80 chain, so wire71 is free to take
      // wire58 XORed with wire4 AND NOT the new wire139.
      state.wire139 = state.wire54 & state.wire126;
      state.wire139 = state.wire38 ^ state.wire139;
	state.wire65 = state.wire139 ^ state.wire65;
	state.wire71 = state.wire4 & ~state.wire139;
	state.wire71 = state.wire58 ^ state.wire71;
	// wire58 becomes wire54 AND wire126 AND wire4 and waits until the end of this block, where it
	// absorbs the rebuilt wire155. Its earlier value was already consumed when wire71 was built.
	state.wire58 = state.wire54 & state.wire126;
      state.wire58 = state.wire58 & state.wire4;
	// One wire163 value feeds two gates. With the wire4 lanes cleared it builds wire86, and ORed
	// with wire4 it becomes the new wire163. wire86 must therefore be computed before wire163 is
	// overwritten.
	state.wire163 = state.wire126 ^ state.wire163;
      state.wire86 = state.wire163 & ~state.wire4;
	state.wire86 = state.wire99 ^ state.wire86;
      state.wire163 = state.wire4 | state.wire163;
      state.wire163 = state.wire155 ^ state.wire163;
      // wire54 AND wire126 is computed afresh three times in this block, into wire58, wire99 and
      // wire126 itself. wire126 does not change in between, so all three copies are equal, and
      // each copy is then combined differently.
      state.wire99 = state.wire54 & state.wire126;
      state.wire99 = state.wire59 ^ state.wire99;
      state.wire99 = state.wire4 | state.wire99;
	state.wire99 = state.wire139 ^ state.wire99;
      state.wire139 = state.wire54 & ~state.wire126;
      state.wire139 = state.wire126 ^ state.wire139;
      state.wire139 = state.wire4 & state.wire139;
      state.wire139 = state.wire38 ^ state.wire139;
	state.wire126 = state.wire54 & state.wire126;
	state.wire126 = state.wire34 ^ state.wire126;
	state.wire126 = state.wire4 | state.wire126;
	state.wire126 = state.wire155 ^ state.wire126;
      state.wire155 = state.wire54 & state.wire38;
      state.wire155 = state.wire92 ^ state.wire155;
      state.wire58 = state.wire155 ^ state.wire58;
	// wire155 is reused for wire43 AND wire14, using the values these two fields had on entry.
	// Both fields are reassigned much further down. This wire155 stays untouched until the wire67
	// chain reads it after the wire48 update.
	state.wire155 = state.wire43 & state.wire14;
	state.wire164 = state.wire155 ^ state.wire164;
	state.wire164 = state.wire57 & state.wire164;
	state.wire164 = state.wire93 ^ state.wire164;
      state.wire133 = state.wire164 ^ state.wire133;
	// A second wire164 chain runs through wire11, wire107, wire57, wire112, wire23 and wire150. It
	// is folded into wire160 and then into wire19. wire19 is a shared operand for every gate down
	// to the wire110 update, so this fold must come first.
	state.wire164 = state.wire155 & ~state.wire11;
	state.wire164 = state.wire107 ^ state.wire164;
	state.wire164 = state.wire57 & ~state.wire164;
	state.wire164 = state.wire112 ^ state.wire164;
	state.wire164 = state.wire23 | state.wire164;
	state.wire164 = state.wire150 ^ state.wire164;
	state.wire160 = state.wire164 ^ state.wire160;
	state.wire19 = state.wire160 ^ state.wire19;
	// wire62 here still holds its entry value. wire62 is reassigned only near the end of the
	// method, so every mask with wire62 above that point sees the entry value.
	state.wire100 = state.wire19 & ~state.wire100;
	state.wire100 = state.wire99 ^ state.wire100;
	state.wire100 = state.wire100 & state.wire62;
	state.wire66 = state.wire19 & ~state.wire66;
	state.wire66 = state.wire65 ^ state.wire66;
	// wire16 is read twice with its entry value before the wire145 term overwrites it. ORing with
	// wire28 forces every lane where wire28 is 1 to 1 in both wire65 and wire99.
	state.wire65 = state.wire16 | state.wire19;
	state.wire65 = state.wire118 ^ state.wire65;
	state.wire65 = state.wire28 | state.wire65;
	state.wire99 = state.wire19 & state.wire60;
	state.wire99 = state.wire16 ^ state.wire99;
	state.wire99 = state.wire28 | state.wire99;
	state.wire16 = state.wire145 & ~state.wire19;
	state.wire16 = state.wire77 ^ state.wire16;
 	state.wire99 = state.wire16 ^ state.wire99;
	// wire12 acts as a clear mask: each lane where wire12 is 1 is zeroed in wire99. wire65 gets
	// the same treatment after it absorbs wire119.
	state.wire99 = state.wire99 & ~state.wire12;
	// wire102, wire94, wire116, wire67, wire119, wire68, wire132, wire78, wire56 and wire110 are
	// combined in place with wire19 before anything in this method assigns them, so each of these
	// gates uses the value its field held when transform was entered.
	state.wire102 = state.wire102 | state.wire19;
	state.wire102 = state.wire44 ^ state.wire102;
	state.wire102 = state.wire28 | state.wire102;
	state.wire76 = state.wire19 & state.wire76;
	state.wire76 = state.wire163 ^ state.wire76;
	state.wire94 = state.wire94 & ~state.wire19;
	state.wire94 = state.wire77 ^ state.wire94;
	state.wire74 = state.wire94 ^ state.wire74;
	state.wire116 = state.wire116 & ~state.wire19;
	state.wire116 = state.wire4 ^ state.wire116;
	state.wire116 = state.wire116 & ~state.wire28;
	state.wire67 = state.wire67 & ~state.wire19;
	state.wire67 = state.wire28 | state.wire67;
      // wire127, which absorbed wire66 near the top, is masked by wire19, XORed with wire58,
      // cleared where wire62 is set and XORed with the current wire66, then folded into wire61.
      // wire61 then pairs with wire2 in the next group of terms.
      state.wire127 = state.wire19 & ~state.wire127;
	state.wire127 = state.wire58 ^ state.wire127;
	state.wire127 = state.wire62 & ~state.wire127;
	state.wire127 = state.wire66 ^ state.wire127;
	state.wire61 = state.wire127 ^ state.wire61;
	state.wire81 = state.wire81 ^ state.wire19;
	state.wire144 = state.wire81 ^ state.wire144;
	// wire139 is masked by NOT wire19, XORed with wire71 and then added into wire100, which
	// already holds the wire62-masked term. The sum is folded into wire21.
	state.wire139 = state.wire19 & ~state.wire139;
	state.wire139 = state.wire71 ^ state.wire139;
	state.wire100 = state.wire139 ^ state.wire100;
	state.wire21 = state.wire100 ^ state.wire21;
      // After wire96 absorbs wire65, wire65 is immediately reused as wire134 OR wire96, so the
      // earlier wire65 value is gone from that point on.
      state.wire119 = state.wire119 & ~state.wire19;
	state.wire119 = state.wire118 ^ state.wire119;
	state.wire65 = state.wire119 ^ state.wire65;
	state.wire65 = state.wire65 & ~state.wire12;
	state.wire65 = state.wire144 ^ state.wire65;
      state.wire96 = state.wire65 ^ state.wire96;
	state.wire65 = state.wire134 | state.wire96;
      // wire129 is built in two parts. The wire19 and wire62 gated part is made here, and the
      // wire126 part is added only after wire126 has been rebuilt from wire151.
      state.wire129 = state.wire19 & state.wire129;
	state.wire129 = state.wire106 ^ state.wire129;
	state.wire129 = state.wire62 & ~state.wire129;
	state.wire68 = state.wire19 & state.wire68;
	state.wire68 = state.wire28 | state.wire68;
	state.wire86 = state.wire19 & ~state.wire86;
	state.wire86 = state.wire80 ^ state.wire86;
	state.wire86 = state.wire62 & state.wire86;
	state.wire86 = state.wire76 ^ state.wire86;
      state.wire121 = state.wire86 ^ state.wire121;
	state.wire126 = state.wire19 & ~state.wire126;
	state.wire126 = state.wire151 ^ state.wire126;
	state.wire129 = state.wire126 ^ state.wire129;
	// A plain XOR with wire9 completes wire129. wire9 still holds its entry value here, because it
	// is reassigned only after the wire35 update.
	state.wire129 = state.wire129 ^ state.wire9;
	// wire132 is rebuilt with wire19 and wire4, combined into wire116, cleared or set by wire12 as
	// an OR mask, XORed with wire74 and finally folded into wire2.
	state.wire132 = state.wire132 & ~state.wire19;
	state.wire132 = state.wire4 ^ state.wire132;
	state.wire116 = state.wire132 ^ state.wire116;
	state.wire116 = state.wire12 | state.wire116;
	state.wire116 = state.wire74 ^ state.wire116;
	state.wire2 = state.wire116 ^ state.wire2;
	// (wire61 OR wire2) XOR wire2 reduces to wire61 AND NOT wire2, while wire116 keeps the plain
	// OR. wire2 AND NOT wire61 is written into three fields because wire132, wire126 and wire151
	// are each combined with different values later. Lane wire61=1, wire2=0 gives wire116=1,
	// wire74=1 and 0 in all three copies.
	state.wire116 = state.wire61 | state.wire2;
	state.wire74 = state.wire61 | state.wire2;
	state.wire74 = state.wire2 ^ state.wire74;
	state.wire132 = state.wire2 & ~state.wire61;
	state.wire126 = state.wire2 & ~state.wire61;
	state.wire151 = state.wire2 & ~state.wire61;
      // wire78, wire56 and wire110 are the last in-place wire19 gates. Their results pass through
      // wire102, wire68 and wire67 into wire55 and wire48, and wire68 and wire99 are then reused
      // as wire55 AND NOT wire20 and wire121 AND NOT wire48.
      state.wire78 = state.wire78 | state.wire19;
      state.wire78 = state.wire145 ^ state.wire78;
	state.wire102 = state.wire78 ^ state.wire102;
      state.wire56 = state.wire56 | state.wire19;
	state.wire68 = state.wire56 ^ state.wire68;
	state.wire68 = state.wire12 | state.wire68;
	state.wire68 = state.wire102 ^ state.wire68;
      state.wire55 = state.wire68 ^ state.wire55;
	state.wire68 = state.wire55 & ~state.wire20;
      state.wire110 = state.wire110 | state.wire19;
      state.wire110 = state.wire44 ^ state.wire110;
      state.wire67 = state.wire110 ^ state.wire67;
	state.wire99 = state.wire67 ^ state.wire99;
      state.wire48 = state.wire99 ^ state.wire48;
	state.wire99 = state.wire121 & ~state.wire48;
	// wire155 AND NOT wire11 is formed twice. One copy goes into wire67 and is masked with wire57,
	// the other stays in wire155 and absorbs wire97. The two are XORed, ORed with wire23 and XORed
	// with wire162, then flow through wire114 into wire50.
	state.wire67 = state.wire155 & ~state.wire11;
	state.wire67 = state.wire57 & state.wire67;
	state.wire155 = state.wire155 & ~state.wire11;
	state.wire155 = state.wire97 ^ state.wire155;
	state.wire67 = state.wire155 ^ state.wire67;
	state.wire67 = state.wire23 | state.wire67;
	state.wire67 = state.wire162 ^ state.wire67;
      state.wire114 = state.wire67 ^ state.wire114;
      state.wire50 = state.wire114 ^ state.wire50;
	// With wire50 updated, a fan of derived terms is built from wire50, wire0, wire135 and
	// wire149. wire67 is wire0 OR wire50 here, and wire162 and wire97 start as the same value
	// wire67 AND NOT wire149 because they are changed separately later.
	state.wire114 = state.wire135 | state.wire50;
	state.wire67 = state.wire0 | state.wire50;
      state.wire162 = state.wire67 & ~state.wire149;
	state.wire155 = state.wire135 | state.wire67;
	state.wire97 = state.wire67 & ~state.wire149;
	state.wire110 = state.wire67 & ~state.wire0;
	state.wire44 = state.wire149 | state.wire67;
	state.wire102 = state.wire50 ^ state.wire0;
	state.wire56 = state.wire149 | state.wire102;
	state.wire56 = state.wire50 ^ state.wire56;
	state.wire78 = state.wire102 & ~state.wire135;
	state.wire113 = state.wire102 ^ state.wire113;
	state.wire113 = state.wire113 & ~state.wire135;
	state.wire113 = state.wire56 ^ state.wire113;
	// (wire149 OR wire102) XOR wire102 equals wire149 AND NOT wire102. For wire149=1, the lane is
	// 0 when wire102=1 and 1 when wire102=0.
	state.wire56 = state.wire149 | state.wire102;
	state.wire56 = state.wire102 ^ state.wire56;
	state.wire155 = state.wire56 ^ state.wire155;
	state.wire155 = state.wire6 | state.wire155;
	state.wire155 = state.wire113 ^ state.wire155;
      // wire22 clears lanes of the whole wire155 term. wire155 is then held until wire102 is
      // rebuilt, when the two are XORed and folded into wire18.
      state.wire155 = state.wire155 & ~state.wire22;
	state.wire113 = state.wire102 ^ state.wire149;
	// wire8 AND NOT (wire6 OR wire50) is computed into wire80 and again in place into wire76. The
	// first copy goes into wire154, which is then kept only where wire25 is 0 in that lane. wire76
	// is kept for a later XOR with wire160.
	state.wire56 = state.wire8 & state.wire50;
	state.wire145 = state.wire50 ^ state.wire6;
      state.wire86 = state.wire145 ^ state.wire8;
	state.wire76 = state.wire6 | state.wire50;
	state.wire80 = state.wire8 & ~state.wire76;
	state.wire154 = state.wire80 ^ state.wire154;
      state.wire154 = state.wire25 & ~state.wire154;
	state.wire76 = state.wire8 & ~state.wire76;
	// wire80 = wire50 AND NOT wire0 is the base of several terms. Masked by NOT wire149 it builds
	// wire106, wire97 and wire144, and the chain ending in wire101 is cleared by wire6 and then
	// forced to 1 wherever wire22 is set.
	state.wire80 = state.wire50 & ~state.wire0;
	state.wire106 = state.wire80 & ~state.wire149;
	state.wire106 = state.wire110 ^ state.wire106;
	state.wire106 = state.wire135 | state.wire106;
	state.wire97 = state.wire80 ^ state.wire97;
	state.wire97 = state.wire97 & ~state.wire135;
	state.wire144 = state.wire80 & ~state.wire149;
	state.wire144 = state.wire50 ^ state.wire144;
	state.wire106 = state.wire144 ^ state.wire106;
	state.wire80 = state.wire80 & ~state.wire149;
	state.wire80 = state.wire102 ^ state.wire80;
	state.wire101 = state.wire80 ^ state.wire101;
	state.wire101 = state.wire101 & ~state.wire6;
	state.wire101 = state.wire106 ^ state.wire101;
	state.wire101 = state.wire101 | state.wire22;
      // wire0 AND NOT (wire50 AND wire0) reduces to wire0 AND NOT wire50. Lane wire0=1, wire50=1
      // gives wire106=1 and wire80=0; lane wire0=1, wire50=0 gives wire106=0 and wire80=1.
      state.wire106 = state.wire50 & state.wire0;
	state.wire80 = state.wire0 & ~state.wire106;
	state.wire102 = state.wire149 | state.wire80;
	state.wire102 = state.wire110 ^ state.wire102;
	state.wire102 = state.wire102 & ~state.wire135;
	state.wire110 = state.wire149 | state.wire80;
	state.wire114 = state.wire110 ^ state.wire114;
      state.wire114 = state.wire114 & ~state.wire6;
	state.wire110 = state.wire135 | state.wire110;
      state.wire110 = state.wire113 ^ state.wire110;
	state.wire44 = state.wire80 ^ state.wire44;
      state.wire78 = state.wire44 ^ state.wire78;
	state.wire78 = state.wire78 & ~state.wire6;
	state.wire44 = state.wire44 & ~state.wire135;
	state.wire44 = state.wire50 ^ state.wire44;
      state.wire78 = state.wire44 ^ state.wire78;
	state.wire78 = state.wire22 | state.wire78;
	state.wire44 = state.wire106 & ~state.wire149;
	state.wire44 = state.wire106 ^ state.wire44;
	state.wire44 = state.wire44 & ~state.wire135;
	state.wire162 = state.wire106 ^ state.wire162;
	state.wire162 = state.wire162 ^ state.wire135;
	state.wire80 = state.wire149 | state.wire106;
	state.wire80 = state.wire67 ^ state.wire80;
	state.wire97 = state.wire80 ^ state.wire97;
	state.wire106 = state.wire106 & ~state.wire149;
	state.wire106 = state.wire50 ^ state.wire106;
	state.wire44 = state.wire106 ^ state.wire44;
	state.wire44 = state.wire44 & ~state.wire6;
	state.wire44 = state.wire162 ^ state.wire44;
	state.wire78 = state.wire44 ^ state.wire78;
	// wire43 is updated here. The gates above that read wire43 saw its entry value, and the wire57
	// block below sees the new one.
	state.wire43 = state.wire78 ^ state.wire43;
      // wire0 AND NOT wire50 is rebuilt into wire78 and accumulated through wire104 and wire125,
      // then wire101, into wire89. wire78 itself survives until the wire135 mask after the wire18
      // update.
      state.wire78 = state.wire0 & ~state.wire50;
      state.wire104 = state.wire78 ^ state.wire104;
      state.wire125 = state.wire104 ^ state.wire125;
      state.wire125 = state.wire6 | state.wire125;
	state.wire125 = state.wire97 ^ state.wire125;
      state.wire101 = state.wire125 ^ state.wire101;
      state.wire89 = state.wire101 ^ state.wire89;
      // wire89 OR wire96 is written into five fields (wire101, wire97, wire106, wire80 and wire67)
      // and wire96 AND NOT wire89 into two (wire125 and wire162), because each copy is later
      // combined with different terms. wire67 is reduced at once, since (wire89 OR wire96) XOR
      // wire96 is wire89 AND NOT wire96.
      state.wire101 = state.wire89 | state.wire96;
      state.wire125 = state.wire96 & ~state.wire89;
	state.wire97 = state.wire89 | state.wire96;
      state.wire44 = state.wire134 & state.wire97;
      state.wire44 = state.wire125 ^ state.wire44;
      state.wire44 = state.wire21 | state.wire44;
      state.wire97 = state.wire97 & ~state.wire21;
      state.wire162 = state.wire96 & ~state.wire89;
      state.wire106 = state.wire89 | state.wire96;
      state.wire80 = state.wire89 | state.wire96;
      state.wire67 = state.wire89 | state.wire96;
      state.wire67 = state.wire96 ^ state.wire67;
      state.wire102 = state.wire104 ^ state.wire102;
	state.wire102 = state.wire102 ^ state.wire6;
      state.wire155 = state.wire102 ^ state.wire155;
      state.wire18 = state.wire155 ^ state.wire18;
	// After wire18 is updated, it joins wire2 and wire61 as operands of a group of pair terms.
	// wire155 becomes wire18 XOR wire2, is folded into wire126 and is used to build wire102 and
	// wire104.
	state.wire155 = state.wire18 ^ state.wire2;
      state.wire126 = state.wire155 ^ state.wire126;
      state.wire102 = state.wire155 & ~state.wire61;
      state.wire102 = state.wire18 ^ state.wire102;
      state.wire104 = state.wire155 ^ state.wire61;
      state.wire113 = state.wire18 & state.wire2;
      state.wire116 = state.wire113 ^ state.wire116;
      // wire113 is wire2 AND NOT wire18, so wire2 AND NOT wire113 reduces to wire2 AND wire18.
      // Lane wire2=1, wire18=0 gives wire113=1 and wire144=0.
      state.wire113 = state.wire2 & ~state.wire18;
      state.wire144 = state.wire2 & ~state.wire113;
      state.wire119 = state.wire113 & ~state.wire61;
      state.wire119 = state.wire2 ^ state.wire119;
      state.wire118 = state.wire113 ^ state.wire61;
      state.wire100 = state.wire113 & ~state.wire61;
      state.wire100 = state.wire18 ^ state.wire100;
      // wire139 is wire18 AND NOT wire2, and (wire61 OR wire139) XOR wire139 leaves wire61 AND NOT
      // wire139. wire139 is then widened to wire2 OR wire18 and masked by NOT wire61 twice, once
      // into wire66 and once in place.
      state.wire139 = state.wire18 & ~state.wire2;
      state.wire132 = state.wire139 ^ state.wire132;
      state.wire71 = state.wire61 | state.wire139;
      state.wire71 = state.wire139 ^ state.wire71;
      state.wire81 = state.wire61 | state.wire139;
      state.wire127 = state.wire139 & ~state.wire61;
      state.wire139 = state.wire2 | state.wire139;
      state.wire66 = state.wire139 & ~state.wire61;
      state.wire139 = state.wire139 & ~state.wire61;
      state.wire139 = state.wire144 ^ state.wire139;
      state.wire58 = state.wire2 | state.wire18;
      // XORing wire58 (wire2 OR wire18) into wire66 ((wire2 OR wire18) AND NOT wire61) leaves
      // (wire2 OR wire18) AND wire61.
      state.wire66 = state.wire58 ^ state.wire66;
      state.wire94 = state.wire61 | state.wire58;
      state.wire94 = state.wire155 ^ state.wire94;
      // The wire0 AND NOT wire50 term kept in wire78 is cleared by wire135, merged into wire114,
      // forced to 1 where wire22 is set and combined with the wire110 term. The result is folded
      // into wire49.
      state.wire78 = state.wire78 & ~state.wire135;
      state.wire114 = state.wire78 ^ state.wire114;
      state.wire114 = state.wire22 | state.wire114;
      state.wire78 = state.wire6 | state.wire78;
      state.wire78 = state.wire110 ^ state.wire78;
      state.wire114 = state.wire78 ^ state.wire114;
      state.wire49 = state.wire114 ^ state.wire49;
      state.wire114 = state.wire50 & state.wire6;
      state.wire56 = state.wire114 ^ state.wire56;
      state.wire114 = state.wire8 & state.wire114;
      // wire78 becomes wire6 AND NOT wire50, so wire6 AND NOT wire78 reduces to wire6 AND wire50,
      // the value wire114 held before it was masked with wire8. wire34 and wire25 act as masks on
      // the terms built from here on.
      state.wire78 = state.wire6 & ~state.wire50;
      state.wire110 = state.wire78 | state.wire34;
      state.wire110 = state.wire56 ^ state.wire110;
      state.wire110 = state.wire25 & ~state.wire110;
      state.wire56 = state.wire6 & ~state.wire78;
      state.wire77 = state.wire56 & ~state.wire34;
      state.wire163 = state.wire8 & ~state.wire56;
      state.wire163 = state.wire50 ^ state.wire163;
      state.wire56 = state.wire34 | state.wire56;
      state.wire56 = state.wire50 ^ state.wire56;
      state.wire56 = state.wire25 & ~state.wire56;
      state.wire16 = state.wire8 & state.wire78;
      state.wire103 = state.wire78 ^ state.wire103;
      state.wire103 = state.wire103 | state.wire34;
      state.wire103 = state.wire163 ^ state.wire103;
      // wire8 AND wire78 is written into both wire16 and wire163. wire163's earlier value has
      // already been read into wire103, so overwriting it here is in order.
      state.wire163 = state.wire8 & state.wire78;
      state.wire114 = state.wire78 ^ state.wire114;
      state.wire160 = state.wire50 & ~state.wire6;
      state.wire164 = state.wire8 & state.wire160;
      state.wire164 = state.wire78 ^ state.wire164;
      state.wire78 = state.wire164 | state.wire34;
      // wire69 here still holds its entry value. It is reassigned only after wire5 is updated, as
      // wire5 AND NOT wire20.
      state.wire78 = state.wire69 ^ state.wire78;
      state.wire164 = state.wire164 | state.wire34;
      state.wire164 = state.wire114 ^ state.wire164;
      state.wire110 = state.wire164 ^ state.wire110;
      state.wire110 = state.wire110 & ~state.wire62;
      state.wire163 = state.wire160 ^ state.wire163;
      state.wire76 = state.wire160 ^ state.wire76;
      state.wire164 = state.wire34 | state.wire76;
      state.wire164 = state.wire86 ^ state.wire164;
      state.wire56 = state.wire164 ^ state.wire56;
      state.wire77 = state.wire76 ^ state.wire77;
      state.wire77 = state.wire25 & ~state.wire77;
      state.wire77 = state.wire103 ^ state.wire77;
      // wire73 is read with its entry value before the wire5 group reuses it. The resulting wire76
      // chain is folded into wire29.
      state.wire76 = state.wire25 & state.wire76;
      state.wire76 = state.wire73 ^ state.wire76;
      state.wire76 = state.wire62 | state.wire76;
      state.wire76 = state.wire77 ^ state.wire76;
      state.wire29 = state.wire76 ^ state.wire29;
      // wire160 was wire50 AND NOT wire6, so ORing with wire6 gives wire6 OR wire50. It is then
      // cleared by wire34, combined with wire163, wire25, wire78, wire62 and wire56, and folded
      // into wire5.
      state.wire160 = state.wire6 | state.wire160;
      state.wire76 = state.wire160 & ~state.wire34;
      state.wire76 = state.wire163 ^ state.wire76;
      state.wire76 = state.wire25 & ~state.wire76;
      state.wire76 = state.wire78 ^ state.wire76;
      state.wire76 = state.wire62 & ~state.wire76;
      state.wire76 = state.wire56 ^ state.wire76;
      state.wire5 = state.wire76 ^ state.wire5;
      // Once wire5 is updated, many pair terms of wire5, wire55, wire20 and wire61 are prepared in
      // temporaries for the block after the wire63 update. wire78 becomes wire5 XOR wire20 and is
      // the base of several of them.
      state.wire76 = state.wire55 & state.wire5;
      state.wire78 = state.wire5 ^ state.wire20;
      state.wire76 = state.wire78 ^ state.wire76;
      state.wire163 = state.wire55 & ~state.wire78;
      state.wire163 = state.wire5 ^ state.wire163;
      // wire55 AND NOT wire5 goes into both wire77 and wire73, and wire55 AND wire69 into both
      // wire150 and wire112, because each copy is later XORed with a different term.
      state.wire77 = state.wire55 & ~state.wire5;
      state.wire73 = state.wire55 & ~state.wire5;
      state.wire103 = state.wire5 & ~state.wire61;
      // wire5 AND NOT (wire5 AND NOT wire61) reduces to wire5 AND wire61, the same value wire114
      // gets next. Lane wire5=1, wire61=1 gives wire103=0 and 1 for both.
      state.wire164 = state.wire5 & ~state.wire103;
      state.wire114 = state.wire61 & state.wire5;
      state.wire69 = state.wire5 & ~state.wire20;
      state.wire150 = state.wire55 & state.wire69;
      state.wire112 = state.wire55 & state.wire69;
      // wire69 is wire5 AND NOT wire20, so wire69 OR wire20 is wire5 OR wire20, the same value
      // wire83 gets below. wire72 OR wire5 likewise reduces to wire5 OR wire61.
      state.wire107 = state.wire69 | state.wire20;
      state.wire93 = state.wire55 & state.wire107;
      state.wire93 = state.wire69 ^ state.wire93;
      state.wire107 = state.wire55 & state.wire107;
      state.wire92 = state.wire20 & state.wire5;
      state.wire150 = state.wire92 ^ state.wire150;
      state.wire59 = state.wire55 & state.wire92;
      state.wire73 = state.wire92 ^ state.wire73;
      state.wire92 = state.wire55 & ~state.wire5;
      state.wire92 = state.wire78 ^ state.wire92;
      state.wire72 = state.wire61 & ~state.wire5;
      state.wire15 = state.wire5 | state.wire72;
      state.wire146 = state.wire20 & ~state.wire5;
      state.wire82 = state.wire55 & state.wire146;
      state.wire82 = state.wire78 ^ state.wire82;
      state.wire117 = state.wire55 & state.wire146;
      // wire146 is wire20 AND NOT wire5, so wire20 AND NOT wire146 reduces to wire20 AND wire5.
      // Lane wire20=1, wire5=1 gives wire146=0 and wire90=1.
      state.wire90 = state.wire20 & ~state.wire146;
      state.wire68 = state.wire90 ^ state.wire68;
      state.wire148 = state.wire55 & ~state.wire90;
      state.wire148 = state.wire20 ^ state.wire148;
      state.wire59 = state.wire90 ^ state.wire59;
      state.wire146 = state.wire55 & state.wire146;
      state.wire146 = state.wire20 ^ state.wire146;
      state.wire109 = state.wire61 ^ state.wire5;
      state.wire156 = state.wire55 & ~state.wire5;
      state.wire156 = state.wire5 ^ state.wire156;
      state.wire83 = state.wire5 | state.wire20;
      state.wire77 = state.wire83 ^ state.wire77;
      state.wire165 = state.wire55 & ~state.wire83;
      state.wire165 = state.wire78 ^ state.wire165;
      state.wire117 = state.wire83 ^ state.wire117;
      state.wire112 = state.wire83 ^ state.wire112;
      state.wire83 = state.wire55 & ~state.wire5;
      state.wire83 = state.wire20 ^ state.wire83;
      // A wire8, wire160 and wire34 term is XORed with wire86 and folded into wire138. wire138
      // then goes into wire110, which already carries the wire62-cleared term, and the sum is
      // folded into wire84.
      state.wire78 = state.wire8 & state.wire160;
      state.wire78 = state.wire34 & state.wire78;
      state.wire78 = state.wire86 ^ state.wire78;
      state.wire138 = state.wire78 ^ state.wire138;
      state.wire110 = state.wire138 ^ state.wire110;
      state.wire84 = state.wire110 ^ state.wire84;
      // wire154, already masked by wire25, absorbs the rebuilt wire160, is forced to 1 where
      // wire62 is set, and is XORed with wire56 and then with wire11. It is read again after both
      // the wire57 and the wire45 updates.
      state.wire160 = state.wire8 & state.wire160;
      state.wire160 = state.wire145 ^ state.wire160;
      state.wire160 = state.wire160 | state.wire34;
      state.wire160 = state.wire16 ^ state.wire160;
      state.wire154 = state.wire160 ^ state.wire154;
      state.wire154 = state.wire62 | state.wire154;
      state.wire154 = state.wire56 ^ state.wire154;
      state.wire154 = state.wire154 ^ state.wire11;
      // wire85, wire136, wire33 and wire75 are read here with their entry values and only
      // afterwards reused as temporaries. The chain ends by folding into wire24.
      state.wire85 = state.wire85 & ~state.wire14;
      state.wire85 = state.wire136 ^ state.wire85;
      state.wire85 = state.wire33 & ~state.wire85;
      state.wire85 = state.wire75 ^ state.wire85;
      state.wire24 = state.wire85 ^ state.wire24;
      // wire85 becomes wire24 AND wire42, so wire42 AND NOT wire85 is wire42 AND NOT wire24.
      // wire17 AND wire85 XOR wire85 is wire85 AND NOT wire17, and wire17 AND NOT wire85 XOR
      // wire85 is wire17 OR wire85. Lane wire17=1, wire85=0 gives wire33=0 and wire136=1.
      state.wire85 = state.wire24 & state.wire42;
      state.wire75 = state.wire42 & ~state.wire85;
      state.wire33 = state.wire17 & state.wire85;
      state.wire33 = state.wire85 ^ state.wire33;
      state.wire136 = state.wire17 & ~state.wire85;
      state.wire136 = state.wire85 ^ state.wire136;
      state.wire136 = state.wire36 & state.wire136;
      state.wire56 = state.wire17 & ~state.wire85;
      state.wire56 = state.wire75 ^ state.wire56;
      state.wire56 = state.wire36 & ~state.wire56;
      state.wire75 = state.wire17 & ~state.wire85;
      state.wire160 = state.wire17 & state.wire85;
      state.wire85 = state.wire17 & ~state.wire85;
      // wire16 is wire24 XOR wire42. It combines with wire17, wire36 and wire122 to build wire145,
      // wire110 and wire138. Here wire75 is read by the AND with wire124 before wire145 is widened
      // with wire124, so those two statements must keep their order.
      state.wire16 = state.wire24 ^ state.wire42;
      state.wire145 = state.wire36 & ~state.wire16;
      state.wire145 = state.wire33 ^ state.wire145;
      state.wire145 = state.wire122 | state.wire145;
      state.wire160 = state.wire16 ^ state.wire160;
      state.wire136 = state.wire160 ^ state.wire136;
      state.wire160 = state.wire36 & ~state.wire16;
      state.wire33 = state.wire17 & state.wire16;
      state.wire33 = state.wire42 ^ state.wire33;
      state.wire56 = state.wire33 ^ state.wire56;
      state.wire33 = state.wire17 & state.wire16;
      state.wire33 = state.wire24 ^ state.wire33;
      state.wire110 = state.wire36 & ~state.wire33;
      state.wire110 = state.wire24 ^ state.wire110;
      state.wire110 = state.wire110 & ~state.wire122;
      state.wire138 = state.wire36 & ~state.wire33;
      state.wire138 = state.wire75 ^ state.wire138;
      state.wire138 = state.wire122 | state.wire138;
      state.wire138 = state.wire136 ^ state.wire138;
      state.wire136 = state.wire24 | state.wire42;
      state.wire75 = state.wire17 & state.wire136;
      state.wire75 = state.wire42 ^ state.wire75;
      state.wire75 = state.wire36 | state.wire75;
      state.wire75 = state.wire33 ^ state.wire75;
      state.wire145 = state.wire75 ^ state.wire145;
      state.wire75 = state.wire124 & state.wire145;
      state.wire145 = state.wire145 | state.wire124;
      state.wire33 = state.wire17 & ~state.wire136;
      state.wire33 = state.wire16 ^ state.wire33;
      state.wire160 = state.wire33 ^ state.wire160;
      state.wire160 = state.wire160 & ~state.wire122;
      state.wire160 = state.wire56 ^ state.wire160;
      // wire160 AND NOT wire124 feeds wire63 here. The mirror term wire124 AND NOT wire160 feeds
      // wire53 after the wire63 block. Both are XORed with wire138, so wire160 and wire138 must
      // keep their values until then.
      state.wire56 = state.wire160 & ~state.wire124;
      state.wire56 = state.wire138 ^ state.wire56;
      state.wire63 = state.wire56 ^ state.wire63;
      // With wire63 updated, the temporaries prepared after the wire5 update are each combined
      // with wire63 and then with wire89, either ORed in or cleared by it. The results settle in
      // wire56, wire33, wire83, wire73, wire107, wire117, wire148 and wire146, which are combined
      // with wire41 once that is updated.
      state.wire56 = state.wire63 & ~state.wire92;
      state.wire56 = state.wire163 ^ state.wire56;
      state.wire56 = state.wire89 | state.wire56;
      state.wire90 = state.wire63 & ~state.wire90;
      state.wire90 = state.wire107 ^ state.wire90;
      state.wire93 = state.wire93 | state.wire63;
      state.wire93 = state.wire148 ^ state.wire93;
      state.wire107 = state.wire63 & state.wire112;
      state.wire107 = state.wire68 ^ state.wire107;
      state.wire83 = state.wire63 & state.wire83;
      state.wire83 = state.wire165 ^ state.wire83;
      state.wire83 = state.wire89 | state.wire83;
      state.wire163 = state.wire20 & ~state.wire63;
      state.wire163 = state.wire150 ^ state.wire163;
      state.wire33 = state.wire63 & ~state.wire112;
      state.wire33 = state.wire92 ^ state.wire33;
      state.wire33 = state.wire33 & ~state.wire89;
      state.wire33 = state.wire107 ^ state.wire33;
      state.wire107 = state.wire63 & state.wire150;
      state.wire107 = state.wire150 ^ state.wire107;
      state.wire107 = state.wire89 | state.wire107;
      state.wire107 = state.wire90 ^ state.wire107;
      state.wire117 = state.wire63 & ~state.wire117;
      state.wire117 = state.wire5 ^ state.wire117;
      state.wire117 = state.wire117 & ~state.wire89;
      state.wire117 = state.wire93 ^ state.wire117;
      state.wire73 = state.wire63 & state.wire73;
      state.wire73 = state.wire148 ^ state.wire73;
      state.wire73 = state.wire73 & ~state.wire89;
      state.wire148 = state.wire77 | state.wire63;
      state.wire148 = state.wire112 ^ state.wire148;
      state.wire148 = state.wire148 & ~state.wire89;
      state.wire148 = state.wire163 ^ state.wire148;
      state.wire77 = state.wire63 & ~state.wire77;
      state.wire77 = state.wire156 ^ state.wire77;
      state.wire73 = state.wire77 ^ state.wire73;
      state.wire76 = state.wire63 & ~state.wire76;
      state.wire76 = state.wire69 ^ state.wire76;
      state.wire56 = state.wire76 ^ state.wire56;
      state.wire156 = state.wire63 & state.wire156;
      state.wire156 = state.wire165 ^ state.wire156;
      state.wire83 = state.wire156 ^ state.wire83;
      state.wire146 = state.wire146 & ~state.wire63;
      state.wire146 = state.wire68 ^ state.wire146;
      state.wire146 = state.wire89 | state.wire146;
      state.wire59 = state.wire63 & ~state.wire59;
      state.wire59 = state.wire82 ^ state.wire59;
      state.wire146 = state.wire59 ^ state.wire146;
      state.wire160 = state.wire124 & ~state.wire160;
      state.wire160 = state.wire138 ^ state.wire160;
      state.wire53 = state.wire160 ^ state.wire53;
      // wire85 absorbs wire136 and is folded into wire91, then through wire110 into wire145 and
      // wire46. wire75 is rebuilt from wire110 and XORed with wire14.
      state.wire85 = state.wire136 ^ state.wire85;
      state.wire91 = state.wire85 ^ state.wire91;
      state.wire110 = state.wire91 ^ state.wire110;
      state.wire145 = state.wire110 ^ state.wire145;
      state.wire46 = state.wire145 ^ state.wire46;
      state.wire75 = state.wire110 ^ state.wire75;
      state.wire75 = state.wire75 ^ state.wire14;
      // wire43 AND wire75 XOR wire75 is wire75 AND NOT wire43. wire145 and wire91 take the other
      // two splits, wire43 AND wire75 and wire43 AND NOT wire75.
      state.wire110 = state.wire43 & state.wire75;
      state.wire110 = state.wire75 ^ state.wire110;
      state.wire145 = state.wire43 & state.wire75;
      state.wire91 = state.wire43 & ~state.wire75;
      // (wire11 OR wire14) XOR wire14 is wire11 AND NOT wire14, taken from wire11's entry value.
      // wire14 is also still its entry value, because it is rebuilt only after wire57 is updated.
      state.wire11 = state.wire11 | state.wire14;
      state.wire11 = state.wire14 ^ state.wire11;
      state.wire130 = state.wire11 ^ state.wire130;
      state.wire130 = state.wire130 & ~state.wire23;
      state.wire130 = state.wire159 ^ state.wire130;
      state.wire130 = state.wire130 & ~state.wire9;
      state.wire130 = state.wire133 ^ state.wire130;
      state.wire32 = state.wire130 ^ state.wire32;
      // wire32 drives many two-step terms: wire32 combined with one field, then XORed with a
      // partner and often masked by wire124. wire27, wire137, wire141, wire95, wire123, wire40,
      // wire70, wire87, wire3, wire140, wire158 and wire120 each start from their entry values
      // here.
      state.wire27 = state.wire27 & ~state.wire32;
      state.wire27 = state.wire124 & ~state.wire27;
      state.wire130 = state.wire32 & state.wire123;
      state.wire130 = state.wire79 ^ state.wire130;
      state.wire27 = state.wire130 ^ state.wire27;
      state.wire137 = state.wire32 & state.wire137;
      state.wire137 = state.wire111 ^ state.wire137;
      state.wire137 = state.wire124 & state.wire137;
      state.wire130 = state.wire32 & ~state.wire40;
      state.wire130 = state.wire64 ^ state.wire130;
      state.wire130 = state.wire124 & ~state.wire130;
      state.wire64 = state.wire32 & ~state.wire47;
      state.wire64 = state.wire128 ^ state.wire64;
      state.wire95 = state.wire32 & ~state.wire95;
      state.wire95 = state.wire142 ^ state.wire95;
      state.wire141 = state.wire32 & ~state.wire141;
      state.wire141 = state.wire147 ^ state.wire141;
      state.wire141 = state.wire124 & ~state.wire141;
      state.wire123 = state.wire123 | state.wire32;
      state.wire123 = state.wire47 ^ state.wire123;
      state.wire130 = state.wire123 ^ state.wire130;
      // wire10 still holds its entry value. It clears lanes of the wire130 term before wire27 is
      // added and the result is folded into wire57. wire10 is reassigned only after the wire45
      // block.
      state.wire130 = state.wire130 & ~state.wire10;
      state.wire130 = state.wire27 ^ state.wire130;
      state.wire57 = state.wire130 ^ state.wire57;
      // wire57, wire75 and wire43 now form pair terms. wire79 is wire57 OR wire75, so wire79 AND
      // NOT wire75 is wire57 AND NOT wire75. wire43 AND NOT wire79 XOR wire79 is wire43 OR wire79,
      // so wire14 ends as wire43 OR wire57 OR wire75.
      state.wire130 = state.wire43 & state.wire57;
      state.wire27 = state.wire57 & ~state.wire75;
      state.wire123 = state.wire27 ^ state.wire43;
      state.wire27 = state.wire43 & state.wire27;
      state.wire147 = state.wire75 & ~state.wire57;
      state.wire91 = state.wire147 ^ state.wire91;
      state.wire142 = state.wire43 & state.wire147;
      state.wire142 = state.wire147 ^ state.wire142;
      state.wire145 = state.wire57 ^ state.wire145;
      state.wire79 = state.wire57 | state.wire75;
      state.wire133 = state.wire79 & ~state.wire75;
	state.wire159 = state.wire43 & ~state.wire133;
      state.wire14 = state.wire43 & ~state.wire79;
      state.wire14 = state.wire79 ^ state.wire14;
      state.wire85 = state.wire57 & state.wire75;
      state.wire136 = state.wire43 & ~state.wire85;
      state.wire160 = state.wire43 & state.wire85;
      state.wire160 = state.wire85 ^ state.wire160;
      state.wire138 = state.wire75 & ~state.wire85;
      state.wire136 = state.wire138 ^ state.wire136;
      state.wire59 = state.wire43 & ~state.wire138;
      state.wire59 = state.wire147 ^ state.wire59;
      state.wire82 = state.wire43 & ~state.wire138;
      state.wire82 = state.wire79 ^ state.wire82;
      // wire43 AND NOT wire138 is formed three times. The third copy is then used to clear lanes
      // of wire154, so the earlier two copies must read wire138 before this one overwrites it.
      state.wire138 = state.wire43 & ~state.wire138;
      state.wire138 = state.wire154 & ~state.wire138;
      state.wire68 = state.wire43 & state.wire85;
      state.wire68 = state.wire79 ^ state.wire68;
      state.wire156 = state.wire57 ^ state.wire75;
      state.wire165 = state.wire43 & state.wire57;
      state.wire165 = state.wire147 ^ state.wire165;
      state.wire40 = state.wire40 | state.wire32;
      state.wire40 = state.wire143 ^ state.wire40;
      state.wire141 = state.wire40 ^ state.wire141;
      state.wire70 = state.wire70 & ~state.wire32;
      state.wire70 = state.wire124 & ~state.wire70;
      state.wire70 = state.wire95 ^ state.wire70;
      state.wire87 = state.wire32 | state.wire87;
      state.wire87 = state.wire128 ^ state.wire87;
      // wire137 combines the wire87 term with the wire124-masked term made right after wire32 was
      // updated. It is cleared where wire10 is set, absorbs wire141 and is folded into wire13, the
      // operand of the next block.
      state.wire137 = state.wire87 ^ state.wire137;
      state.wire137 = state.wire137 & ~state.wire10;
      state.wire137 = state.wire141 ^ state.wire137;
      state.wire13 = state.wire137 ^ state.wire13;
      // Once wire13 is updated, the wire2, wire18 and wire61 pair terms built after the wire18
      // update are each combined with wire13 and then masked by wire53, wire49 or wire37. The
      // results are folded into wire0, wire8, wire31 and wire42.
      state.wire137 = state.wire61 & ~state.wire13;
      state.wire137 = state.wire114 ^ state.wire137;
      state.wire137 = state.wire137 & ~state.wire49;
      state.wire141 = state.wire15 & ~state.wire13;
      state.wire141 = state.wire49 | state.wire141;
      state.wire58 = state.wire58 | state.wire13;
      state.wire58 = state.wire74 ^ state.wire58;
      state.wire58 = state.wire53 & state.wire58;
      state.wire100 = state.wire100 & ~state.wire13;
      state.wire100 = state.wire81 ^ state.wire100;
      // wire13 AND NOT wire15 XOR wire15 is wire13 OR wire15; it is then forced to 1 where wire49
      // is set. Lane wire13=1, wire15=0 gives 1 before the OR with wire49.
      state.wire81 = state.wire13 & ~state.wire15;
      state.wire81 = state.wire15 ^ state.wire81;
      state.wire81 = state.wire49 | state.wire81;
      state.wire127 = state.wire127 & ~state.wire13;
      state.wire127 = state.wire18 ^ state.wire127;
      state.wire127 = state.wire127 & state.wire53;
      state.wire116 = state.wire116 | state.wire13;
      state.wire116 = state.wire18 ^ state.wire116;
      state.wire116 = state.wire53 & ~state.wire116;
      state.wire116 = state.wire100 ^ state.wire116;
      state.wire116 = state.wire37 & state.wire116;
      state.wire100 = state.wire118 & ~state.wire13;
      state.wire100 = state.wire100 & state.wire53;
      state.wire144 = state.wire13 | state.wire144;
      state.wire144 = state.wire139 ^ state.wire144;
      state.wire139 = state.wire13 & ~state.wire5;
      state.wire139 = state.wire49 | state.wire139;
      state.wire102 = state.wire13 & state.wire102;
      state.wire102 = state.wire18 ^ state.wire102;
      state.wire102 = state.wire53 & ~state.wire102;
      state.wire74 = state.wire118 & ~state.wire13;
      state.wire74 = state.wire66 ^ state.wire74;
      state.wire74 = state.wire53 & ~state.wire74;
      state.wire74 = state.wire144 ^ state.wire74;
      state.wire151 = state.wire13 & state.wire151;
      state.wire151 = state.wire151 & state.wire53;
      state.wire144 = state.wire103 & ~state.wire13;
      state.wire144 = state.wire144 & ~state.wire49;
      state.wire94 = state.wire94 & ~state.wire13;
      state.wire100 = state.wire94 ^ state.wire100;
      state.wire100 = state.wire37 & ~state.wire100;
      state.wire100 = state.wire74 ^ state.wire100;
      state.wire0 = state.wire100 ^ state.wire0;
      state.wire71 = state.wire71 | state.wire13;
      state.wire71 = state.wire155 ^ state.wire71;
      state.wire58 = state.wire71 ^ state.wire58;
      state.wire116 = state.wire58 ^ state.wire116;
      state.wire8 = state.wire116 ^ state.wire8;
      state.wire126 = state.wire13 & ~state.wire126;
      state.wire126 = state.wire18 ^ state.wire126;
      state.wire151 = state.wire126 ^ state.wire151;
      state.wire151 = state.wire37 & state.wire151;
      state.wire118 = state.wire13 | state.wire118;
      state.wire118 = state.wire113 ^ state.wire118;
      state.wire118 = state.wire53 & ~state.wire118;
      state.wire118 = state.wire132 ^ state.wire118;
      state.wire118 = state.wire37 & ~state.wire118;
      state.wire119 = state.wire13 & state.wire119;
      state.wire119 = state.wire104 ^ state.wire119;
      state.wire102 = state.wire119 ^ state.wire102;
      state.wire151 = state.wire102 ^ state.wire151;
      state.wire31 = state.wire151 ^ state.wire31;
      state.wire104 = state.wire104 ^ state.wire13;
      state.wire127 = state.wire104 ^ state.wire127;
      state.wire118 = state.wire127 ^ state.wire118;
      state.wire42 = state.wire118 ^ state.wire42;
      // wire3, wire140 and wire158 are built from wire32 with wire124 masks. wire140 is forced to
      // 1 wherever wire10 is set before wire3 is XORed in and the sum is folded into wire41.
      state.wire3 = state.wire32 & state.wire3;
      state.wire3 = state.wire47 ^ state.wire3;
      state.wire3 = state.wire124 & state.wire3;
      state.wire3 = state.wire64 ^ state.wire3;
      state.wire140 = state.wire32 & ~state.wire140;
      state.wire140 = state.wire131 ^ state.wire140;
      state.wire140 = state.wire124 & state.wire140;
      state.wire158 = state.wire32 & ~state.wire158;
      state.wire158 = state.wire143 ^ state.wire158;
      state.wire140 = state.wire158 ^ state.wire140;
      state.wire140 = state.wire140 | state.wire10;
      state.wire140 = state.wire3 ^ state.wire140;
      state.wire41 = state.wire140 ^ state.wire41;
      // The wire63 block results are combined with wire41 and folded into wire25, wire124 and
      // wire39, while wire56 is finished with a plain XOR with wire60. wire25 and wire124 are
      // reassigned here for the first time, so every earlier mask with them used their entry
      // values.
      state.wire56 = state.wire41 & state.wire56;
      state.wire56 = state.wire33 ^ state.wire56;
      state.wire56 = state.wire56 ^ state.wire60;
      state.wire83 = state.wire41 & ~state.wire83;
      state.wire83 = state.wire107 ^ state.wire83;
      state.wire25 = state.wire83 ^ state.wire25;
      state.wire73 = state.wire41 & state.wire73;
      state.wire73 = state.wire117 ^ state.wire73;
      state.wire124 = state.wire73 ^ state.wire124;
      state.wire148 = state.wire41 & ~state.wire148;
      state.wire148 = state.wire146 ^ state.wire148;
      state.wire39 = state.wire148 ^ state.wire39;
      // wire120 is folded into wire30. Then wire84 AND wire30 XOR wire30 gives wire30 AND NOT
      // wire84, which is forced to 1 where wire2 is set.
      state.wire120 = state.wire32 & state.wire120;
      state.wire120 = state.wire111 ^ state.wire120;
      state.wire120 = state.wire10 | state.wire120;
      state.wire120 = state.wire70 ^ state.wire120;
      state.wire30 = state.wire120 ^ state.wire30;
      state.wire120 = state.wire84 & ~state.wire30;
      state.wire70 = state.wire84 & state.wire30;
      state.wire70 = state.wire30 ^ state.wire70;
      state.wire70 = state.wire2 | state.wire70;
      // wire51 absorbs the wire11 AND NOT wire14 value, and wire51 AND NOT wire23 XOR wire51
      // reduces to wire51 AND wire23. This is ORed with wire9's entry value, XORed with wire108
      // and folded into wire35.
      state.wire51 = state.wire11 ^ state.wire51;
      state.wire11 = state.wire51 & ~state.wire23;
      state.wire11 = state.wire51 ^ state.wire11;
      state.wire11 = state.wire9 | state.wire11;
      state.wire11 = state.wire108 ^ state.wire11;
      state.wire35 = state.wire11 ^ state.wire35;
      // wire35 pairs with wire122, wire12, wire60, wire52 and wire17. wire9 is reused as wire122
      // XOR wire35, and (wire12 OR wire9) XOR wire9 reduces to wire12 AND NOT wire9. wire148 and
      // wire73 take wire35 AND NOT wire122 and wire122 AND NOT wire35.
      state.wire11 = state.wire35 & ~state.wire12;
      state.wire108 = state.wire122 | state.wire35;
      state.wire9 = state.wire122 ^ state.wire35;
      state.wire51 = state.wire12 | state.wire9;
      state.wire51 = state.wire9 ^ state.wire51;
      state.wire51 = state.wire51 & ~state.wire60;
      state.wire51 = state.wire52 & ~state.wire51;
      state.wire111 = state.wire12 | state.wire9;
      state.wire148 = state.wire35 & ~state.wire122;
      state.wire146 = state.wire148 & ~state.wire12;
      state.wire146 = state.wire108 ^ state.wire146;
      state.wire146 = state.wire60 & ~state.wire146;
      state.wire146 = state.wire11 ^ state.wire146;
      state.wire146 = state.wire52 & ~state.wire146;
      state.wire11 = state.wire148 & ~state.wire12;
      state.wire11 = state.wire148 ^ state.wire11;
      state.wire11 = state.wire11 & state.wire60;
      state.wire73 = state.wire122 & ~state.wire35;
      state.wire117 = state.wire73 ^ state.wire12;
      state.wire83 = state.wire12 | state.wire73;
      state.wire83 = state.wire122 ^ state.wire83;
      state.wire157 = state.wire83 ^ state.wire157;
      state.wire157 = state.wire52 & ~state.wire157;
      state.wire83 = state.wire12 | state.wire73;
      state.wire83 = state.wire148 ^ state.wire83;
      // wire73 is wire122 AND NOT wire35, so wire35 OR wire73 is wire35 OR wire122.
      state.wire148 = state.wire35 | state.wire73;

      state.wire107 = state.wire148 & ~state.wire12;
      state.wire107 = state.wire35 ^ state.wire107;
      state.wire107 = state.wire60 & ~state.wire107;
      state.wire107 = state.wire117 ^ state.wire107;
      state.wire146 = state.wire107 ^ state.wire146;
      state.wire111 = state.wire148 ^ state.wire111;
      state.wire148 = state.wire60 | state.wire111;
      state.wire148 = state.wire117 ^ state.wire148;
      state.wire51 = state.wire148 ^ state.wire51;
      // wire73 AND NOT wire12 XOR wire73 reduces to wire73 AND wire12. Below, (wire60 OR wire12 OR
      // wire73) XOR wire12 reduces to (wire60 OR wire73) AND NOT wire12.
      state.wire148 = state.wire73 & ~state.wire12;
      state.wire148 = state.wire73 ^ state.wire148;
      state.wire98 = state.wire148 ^ state.wire98;
      state.wire98 = state.wire52 & state.wire98;
      state.wire98 = state.wire11 ^ state.wire98;
      state.wire98 = state.wire17 | state.wire98;
      state.wire11 = state.wire12 | state.wire73;
      state.wire11 = state.wire60 | state.wire11;
      state.wire11 = state.wire12 ^ state.wire11;
      state.wire11 = state.wire52 & state.wire11;
      state.wire148 = state.wire12 | state.wire73;
      state.wire148 = state.wire108 ^ state.wire148;
      state.wire161 = state.wire148 ^ state.wire161;
      state.wire157 = state.wire161 ^ state.wire157;
      state.wire157 = state.wire157 & ~state.wire17;
      state.wire157 = state.wire51 ^ state.wire157;
      state.wire45 = state.wire157 ^ state.wire45;
      // wire45 is now updated and pairs with wire30, wire84, wire48, wire121, wire154, wire75,
      // wire2, wire18 and wire7. The results are folded into wire24, wire12, wire52, wire62,
      // wire10, wire149, wire135 and wire38.
      state.wire157 = state.wire45 ^ state.wire30;
      state.wire51 = state.wire84 & ~state.wire157;
      state.wire51 = state.wire2 | state.wire51;
      state.wire161 = state.wire84 & state.wire157;
      state.wire108 = state.wire84 & ~state.wire157;
      state.wire117 = state.wire84 & ~state.wire45;
      state.wire107 = state.wire45 ^ state.wire121;
      state.wire107 = state.wire154 | state.wire107;
      state.wire33 = state.wire48 ^ state.wire45;
      state.wire140 = state.wire33 & ~state.wire154;
      state.wire3 = state.wire33 ^ state.wire121;
      state.wire158 = state.wire45 & ~state.wire30;
      state.wire158 = state.wire84 & state.wire158;
      state.wire143 = state.wire48 & state.wire45;
      state.wire131 = state.wire121 & state.wire143;
      state.wire131 = state.wire143 ^ state.wire131;
      state.wire131 = state.wire154 | state.wire131;
      // wire143 is wire48 AND wire45, so wire45 AND NOT wire143 is wire45 AND NOT wire48, the same
      // value wire117 gets later.
      state.wire64 = state.wire45 & ~state.wire143;
      state.wire118 = state.wire121 & ~state.wire64;
      state.wire118 = state.wire33 ^ state.wire118;
      state.wire127 = state.wire64 ^ state.wire121;
      state.wire104 = state.wire154 & ~state.wire127;
      state.wire127 = state.wire127 ^ state.wire154;
      state.wire151 = state.wire143 ^ state.wire121;
      state.wire102 = state.wire121 & state.wire143;
      state.wire102 = state.wire102 & ~state.wire154;
      state.wire119 = state.wire121 & ~state.wire143;
      state.wire132 = state.wire121 & ~state.wire45;
      state.wire132 = state.wire33 ^ state.wire132;
      state.wire132 = state.wire132 & state.wire154;
      state.wire33 = state.wire45 & state.wire30;
      state.wire113 = state.wire84 & ~state.wire33;
      state.wire113 = state.wire33 ^ state.wire113;
      state.wire117 = state.wire33 ^ state.wire117;
      state.wire117 = state.wire117 & ~state.wire2;
      state.wire108 = state.wire33 ^ state.wire108;
      state.wire108 = state.wire2 | state.wire108;
      state.wire161 = state.wire33 ^ state.wire161;
      state.wire126 = state.wire2 & ~state.wire161;
      state.wire126 = state.wire113 ^ state.wire126;
      state.wire126 = state.wire126 & ~state.wire18;
      state.wire161 = state.wire2 & state.wire161;
      state.wire33 = state.wire33 & ~state.wire2;
      state.wire116 = state.wire84 & state.wire45;
      state.wire116 = state.wire157 ^ state.wire116;
      state.wire117 = state.wire116 ^ state.wire117;
      state.wire126 = state.wire117 ^ state.wire126;
      state.wire117 = state.wire45 & ~state.wire48;
      state.wire116 = state.wire117 & state.wire154;
      state.wire116 = state.wire3 ^ state.wire116;
      state.wire3 = state.wire121 & state.wire117;
      state.wire140 = state.wire117 ^ state.wire140;
      state.wire140 = state.wire140 & state.wire75;
      state.wire119 = state.wire117 ^ state.wire119;
      state.wire119 = state.wire119 & state.wire154;
      state.wire117 = state.wire121 & state.wire45;
      state.wire117 = state.wire64 ^ state.wire117;
      state.wire157 = state.wire121 & state.wire45;
      state.wire157 = state.wire143 ^ state.wire157;
      state.wire132 = state.wire157 ^ state.wire132;
      state.wire132 = state.wire75 & ~state.wire132;
      state.wire157 = state.wire45 | state.wire30;
      state.wire158 = state.wire157 ^ state.wire158;
      state.wire51 = state.wire158 ^ state.wire51;
      state.wire158 = state.wire157 & ~state.wire30;
      state.wire158 = state.wire84 & ~state.wire158;
      state.wire58 = state.wire2 | state.wire157;
      state.wire58 = state.wire113 ^ state.wire58;
      state.wire58 = state.wire58 & ~state.wire18;
      state.wire157 = state.wire84 & state.wire157;
      state.wire161 = state.wire157 ^ state.wire161;
      state.wire161 = state.wire161 | state.wire18;
      state.wire33 = state.wire157 ^ state.wire33;
      state.wire33 = state.wire33 & ~state.wire18;
      state.wire33 = state.wire51 ^ state.wire33;
      // wire51 reads wire33 before the next statement overwrites wire33. The two take the
      // complementary splits wire33 AND NOT wire121 and wire121 AND NOT wire33.
      state.wire51 = state.wire33 & ~state.wire121;
      state.wire33 = state.wire121 & ~state.wire33;
      // wire157 is wire48 OR wire45, so wire157 AND NOT wire45 reduces to wire48 AND NOT wire45.
      state.wire157 = state.wire48 | state.wire45;
      state.wire113 = state.wire157 & ~state.wire45;
      state.wire99 = state.wire113 ^ state.wire99;
      state.wire99 = state.wire154 & ~state.wire99;
      state.wire99 = state.wire117 ^ state.wire99;
      state.wire99 = state.wire75 & ~state.wire99;
      state.wire117 = state.wire121 & ~state.wire113;
      state.wire117 = state.wire143 ^ state.wire117;
      state.wire117 = state.wire154 & ~state.wire117;
      state.wire71 = state.wire154 & ~state.wire113;
      state.wire155 = state.wire75 & ~state.wire113;
      state.wire155 = state.wire127 ^ state.wire155;
      state.wire3 = state.wire157 ^ state.wire3;
      state.wire71 = state.wire3 ^ state.wire71;
      state.wire3 = state.wire121 & state.wire157;
      state.wire3 = state.wire113 ^ state.wire3;
      state.wire117 = state.wire3 ^ state.wire117;
      state.wire99 = state.wire117 ^ state.wire99;
      state.wire117 = state.wire121 & state.wire157;
      state.wire117 = state.wire45 ^ state.wire117;
      state.wire119 = state.wire117 ^ state.wire119;
      state.wire140 = state.wire119 ^ state.wire140;
      state.wire140 = state.wire7 & ~state.wire140;
      state.wire140 = state.wire155 ^ state.wire140;
      // wire24 is updated a second time. wire42 AND wire24 masked out of wire24 gives wire24 AND
      // NOT wire42, and (wire42 OR wire24) AND NOT wire24 gives wire42 AND NOT wire24, the same
      // value wire127 gets.
      state.wire24 = state.wire140 ^ state.wire24;
      state.wire140 = state.wire42 & state.wire24;
      state.wire140 = state.wire24 & ~state.wire140;
      state.wire155 = state.wire42 | state.wire24;
      state.wire119 = state.wire155 & ~state.wire24;
      state.wire3 = state.wire42 ^ state.wire24;
      state.wire113 = state.wire24 & ~state.wire42;
      state.wire127 = state.wire42 & ~state.wire24;
      state.wire107 = state.wire117 ^ state.wire107;
      state.wire132 = state.wire107 ^ state.wire132;
      state.wire132 = state.wire7 & ~state.wire132;
      state.wire132 = state.wire99 ^ state.wire132;
      // After the XOR with wire12, wire132 is split by wire56. A lane set in wire132 lands in
      // wire107 if wire56 is 1 there, and in wire99 otherwise.
      state.wire132 = state.wire132 ^ state.wire12;
      state.wire99 = state.wire132 & ~state.wire56;
      state.wire107 = state.wire132 & state.wire56;
      state.wire157 = state.wire121 & state.wire157;
      state.wire157 = state.wire48 ^ state.wire157;
      state.wire102 = state.wire157 ^ state.wire102;
      state.wire102 = state.wire75 & ~state.wire102;
      state.wire102 = state.wire116 ^ state.wire102;
      state.wire116 = state.wire48 & ~state.wire45;
      state.wire116 = state.wire121 & state.wire116;
      state.wire116 = state.wire45 ^ state.wire116;
      state.wire116 = state.wire154 & state.wire116;
      state.wire116 = state.wire118 ^ state.wire116;
      state.wire116 = state.wire75 & state.wire116;
      state.wire116 = state.wire71 ^ state.wire116;
      state.wire71 = state.wire30 & ~state.wire45;
      state.wire120 = state.wire71 ^ state.wire120;
      state.wire108 = state.wire120 ^ state.wire108;
      state.wire58 = state.wire108 ^ state.wire58;
      state.wire108 = state.wire58 | state.wire121;
      state.wire108 = state.wire126 ^ state.wire108;
      state.wire108 = state.wire108 ^ state.wire52;
      state.wire120 = state.wire56 & ~state.wire108;
      state.wire58 = state.wire121 & state.wire58;
      state.wire58 = state.wire126 ^ state.wire58;
      // wire62 is updated only here, so every earlier mask with wire62 used its entry value, and
      // moving this statement up would change those masks.
      state.wire62 = state.wire58 ^ state.wire62;
      state.wire158 = state.wire71 ^ state.wire158;
      state.wire70 = state.wire158 ^ state.wire70;
      state.wire161 = state.wire70 ^ state.wire161;
      state.wire33 = state.wire161 ^ state.wire33;
      // With wire10 updated, wire39 is split by it: wire39 AND wire10 goes into wire70, and wire39
      // AND NOT wire10 into wire158 and wire71. wire33 keeps only the lanes of that second split
      // where wire0 is also 1.
      state.wire10 = state.wire33 ^ state.wire10;
      state.wire33 = state.wire39 & ~state.wire10;
      state.wire33 = state.wire33 & state.wire0;
      state.wire70 = state.wire39 & state.wire10;
      state.wire158 = state.wire39 & ~state.wire10;
      state.wire71 = state.wire39 & ~state.wire10;
      state.wire51 = state.wire161 ^ state.wire51;
      // wire149 and then wire135 are updated, and wire51 becomes their OR.
      state.wire149 = state.wire51 ^ state.wire149;
      state.wire51 = state.wire121 & ~state.wire45;
      state.wire51 = state.wire143 ^ state.wire51;
      state.wire51 = state.wire154 & ~state.wire51;
      state.wire51 = state.wire151 ^ state.wire51;
      state.wire51 = state.wire75 & ~state.wire51;
      state.wire51 = state.wire131 ^ state.wire51;
      state.wire51 = state.wire7 & state.wire51;
      state.wire51 = state.wire102 ^ state.wire51;
      state.wire135 = state.wire51 ^ state.wire135;
      state.wire51 = state.wire149 | state.wire135;
      state.wire102 = state.wire121 & ~state.wire45;
      state.wire102 = state.wire64 ^ state.wire102;
      state.wire104 = state.wire102 ^ state.wire104;
      state.wire104 = state.wire75 & ~state.wire104;
      state.wire104 = state.wire157 ^ state.wire104;
      state.wire104 = state.wire7 & ~state.wire104;
      state.wire104 = state.wire116 ^ state.wire104;
      // wire38 is updated at the end of the wire45 block. Its value is what the gates at the top
      // of the next call read first.
      state.wire38 = state.wire104 ^ state.wire38;
      // The wire35 block finishes here. wire9, which is wire122 XOR wire35, builds wire73 and
      // wire9 anew, and the sum is forced to 1 where wire17 is set, XORed with wire146 and folded
      // into wire115.
      state.wire148 = state.wire52 & state.wire148;
      state.wire73 = state.wire12 | state.wire73;
      state.wire73 = state.wire9 ^ state.wire73;
      state.wire9 = state.wire60 & state.wire73;
      state.wire9 = state.wire111 ^ state.wire9;
      state.wire148 = state.wire9 ^ state.wire148;
      state.wire148 = state.wire148 | state.wire17;
      state.wire148 = state.wire146 ^ state.wire148;
      state.wire115 = state.wire148 ^ state.wire115;
      // wire148 is wire115 AND NOT wire96, so wire115 AND NOT wire148 reduces to wire115 AND
      // wire96. Lane wire115=1, wire96=1 gives wire148=0 and wire9=1.
      state.wire148 = state.wire115 & ~state.wire96;
      state.wire146 = state.wire89 | state.wire148;
      state.wire9 = state.wire115 & ~state.wire148;
      state.wire111 = state.wire89 | state.wire9;
      state.wire104 = state.wire89 | state.wire9;
      state.wire104 = state.wire148 ^ state.wire104;
      state.wire116 = state.wire134 & ~state.wire104;
      // wire101 and wire80 still hold wire89 OR wire96 from the wire89 group and now absorb
      // wire148 and wire96 XOR wire115.
      state.wire101 = state.wire148 ^ state.wire101;
      state.wire148 = state.wire101 & state.wire134;
      state.wire157 = state.wire115 & ~state.wire89;
      state.wire157 = state.wire96 ^ state.wire157;
      state.wire102 = state.wire96 ^ state.wire115;
      state.wire80 = state.wire102 ^ state.wire80;
      state.wire64 = state.wire80 & ~state.wire134;
      state.wire64 = state.wire125 ^ state.wire64;
      state.wire64 = state.wire64 & ~state.wire21;
      state.wire102 = state.wire89 | state.wire102;
      state.wire116 = state.wire102 ^ state.wire116;
      state.wire125 = state.wire115 | state.wire96;
      state.wire131 = state.wire96 & ~state.wire115;
      state.wire151 = state.wire131 & state.wire134;
      state.wire151 = state.wire96 ^ state.wire151;
      state.wire151 = state.wire151 & ~state.wire21;
      state.wire143 = state.wire131 & ~state.wire89;
      state.wire143 = state.wire134 & ~state.wire143;
      state.wire143 = state.wire80 ^ state.wire143;
      state.wire44 = state.wire143 ^ state.wire44;
      state.wire106 = state.wire131 ^ state.wire106;
      state.wire106 = state.wire134 & ~state.wire106;
      state.wire106 = state.wire67 ^ state.wire106;
      state.wire106 = state.wire106 & ~state.wire21;
      state.wire111 = state.wire131 ^ state.wire111;
      state.wire67 = state.wire89 | state.wire131;
      state.wire67 = state.wire125 ^ state.wire67;
      state.wire67 = state.wire67 & state.wire134;
      state.wire67 = state.wire104 ^ state.wire67;
      // wire64 combines the term already cleared where wire21 is set with the new wire67, then
      // keeps only lanes where wire63 is 0.
      state.wire64 = state.wire67 ^ state.wire64;
      state.wire64 = state.wire64 & ~state.wire63;
      state.wire67 = state.wire89 | state.wire131;
      state.wire67 = state.wire134 & ~state.wire67;
      state.wire67 = state.wire111 ^ state.wire67;
      // wire131 is wire96 AND NOT wire115, so wire115 OR wire131 is wire115 OR wire96.
      state.wire131 = state.wire115 | state.wire131;
      state.wire162 = state.wire131 ^ state.wire162;
      state.wire162 = state.wire162 & ~state.wire134;
      state.wire162 = state.wire101 ^ state.wire162;
      state.wire162 = state.wire162 & ~state.wire21;
      state.wire162 = state.wire67 ^ state.wire162;
      // The last gate keeps wire162 only in lanes where wire63 is 1, the complement of the mask
      // just applied to wire64.
      state.wire162 = state.wire63 & state.wire162;

  }

}

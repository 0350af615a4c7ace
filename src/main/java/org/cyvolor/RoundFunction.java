/*
 * Applies one fixed boolean network to the word fields of a CipherState. Each step reads some
 * words, combines them with AND, OR, XOR and NOT, and writes the result back into a word of the
 * same object. No shifts, rotations or table lookups appear, so each bit position is computed on
 * its own, independent of its neighbours. The constructor keeps a reference to the state and
 * permute rewrites that object in place, so each call starts from the words the previous call
 * left. Statement order is the whole algorithm: most words are reused as temporaries once their
 * earlier values have been read for the last time.
 */
package org.cyvolor;

/**
 * One bitsliced boolean-circuit step over the shared cipher state.
 * The byte arrays are not read; all work happens on the state words.
 */
final class RoundFunction implements BlockTransform
{
	/**
	 * The object whose word fields permute reads and rewrites. The constructor stores the
	 * reference itself, not a copy, so any other holder of the same CipherState sees every change
	 * this class makes.
	 */
	private CipherState state;

	/**
	 * Keeps the given state as is. A null argument is accepted here, but the first field access
	 * inside permute would then throw NullPointerException.
	 */
	RoundFunction(CipherState initialState)
	{
		state = initialState;
	}

	/**
	 * Runs the whole network once as a straight sequence with no loops and no branches on word
	 * values. Results are written into fields that are also inputs to the network, so a second
	 * call works on the first call's output rather than on the original words. The arrays play no
	 * part, so null may be passed for either.
	 */
	@Override
	public final void permute(byte input[], byte[] output)
	{
		// Computes wire91 = wire15 ^ ((wire95 ^ wire91) & ~wire121). With 4-bit words wire95 =
		// 1100, wire91 = 1010, wire121 = 0100 and wire15 = 0001: the XOR gives 0110, masking drops
		// bit 2 to give 0010, and the final XOR gives 0011.
		state.wire91 = state.wire95 ^ state.wire91;
		state.wire91 = state.wire91 & ~state.wire121;
		state.wire91 = state.wire15 ^ state.wire91;
		state.wire66 = state.wire91 ^ state.wire66;
		state.wire66 = state.wire123 & ~state.wire66;
		state.wire66 = state.wire177 ^ state.wire66;
		// wire38 is updated here, and most of the steps that follow read this new value. The value
		// it held on entry is not available after this point.
		state.wire38 = state.wire66 ^ state.wire38;
		// wire66 now holds wire38 & ~wire164. Its earlier value was consumed by the update of
		// wire38 just above, so this reuse depends on that order.
		state.wire66 = state.wire38 & ~state.wire164;
		state.wire177 = state.wire19 & state.wire66;
		// wire123 and wire91 are overwritten as temporaries. The wire91 result built at the top
		// has already been folded into wire66, so nothing is lost.
		state.wire123 = state.wire19 & ~state.wire38;
		state.wire91 = state.wire19 & state.wire38;
		// wire95 = wire164 & ~(wire38 & wire164), which reduces to wire164 & ~wire38. For example,
		// 1100 & ~(1010 & 1100) = 1100 & 0111 = 0100. wire99 is set to the same expression further
		// down.
		state.wire15 = state.wire38 & state.wire164;
		state.wire95 = state.wire164 & ~state.wire15;
		state.wire131 = state.wire15 ^ state.wire131;
		state.wire91 = state.wire15 ^ state.wire91;

		// wire7 must take wire76 & wire91 before wire91 is widened with OR on the next step.
		// Swapping the two steps would feed the widened value into wire7.
		state.wire7 = state.wire76 & state.wire91;
		state.wire91 = state.wire91 | state.wire76;
		state.wire185 = state.wire19 & state.wire15;
		state.wire185 = state.wire38 ^ state.wire185;
		state.wire185 = state.wire185 | state.wire76;
		state.wire173 = state.wire15 ^ state.wire173;

		// wire74 and wire85 both combine the updated wire131 with the updated wire173, one through
		// AND and one through OR with wire76. Both must read wire173 before it is overwritten
		// below.
		state.wire74 = state.wire76 & state.wire173;
		state.wire74 = state.wire131 ^ state.wire74;
		state.wire85 = state.wire173 | state.wire76;
		state.wire85 = state.wire131 ^ state.wire85;
		state.wire58 = state.wire38 ^ state.wire58;
		state.wire58 = state.wire76 & state.wire58;
		state.wire58 = state.wire173 ^ state.wire58;
		state.wire58 = state.wire58 & ~state.wire4;
		// wire173 is replaced by wire38 | wire164. Its XOR-updated value has already been read by
		// wire74, wire85 and wire58.
		state.wire173 = state.wire38 | state.wire164;
		state.wire131 = state.wire19 & ~state.wire173;
		state.wire131 = state.wire164 ^ state.wire131;
		state.wire131 = state.wire76 & state.wire131;

		state.wire187 = state.wire19 & state.wire173;
		state.wire187 = state.wire95 ^ state.wire187;
		state.wire94 = state.wire76 | state.wire187;
		state.wire94 = state.wire119 ^ state.wire94;
		state.wire131 = state.wire187 ^ state.wire131;
		state.wire131 = state.wire131 & ~state.wire4;

		// Recomputes wire19 & wire173, the same expression that opened the wire187 chain above.
		// That chain's result now lives in wire94 and wire131, so wire187 can be reused.
		state.wire187 = state.wire19 & state.wire173;
		// wire173 = (wire38 | wire164) & ~wire164 = wire38 & ~wire164, which equals wire66 at this
		// point. For example, (1010 | 0110) & ~0110 = 1110 & 1001 = 1000 = 1010 & 1001.
		state.wire173 = state.wire173 & ~state.wire164;
		state.wire187 = state.wire173 ^ state.wire187;
		state.wire187 = state.wire76 | state.wire187;

		// Reads the narrowed wire173 from the step above, not the wider OR value.
		state.wire119 = state.wire19 & ~state.wire173;
		state.wire119 = state.wire66 ^ state.wire119;
		state.wire119 = state.wire119 & ~state.wire76;

		// wire99 = wire164 & ~wire38, the same value wire95 received earlier. wire12 is
		// XOR-updated with it and then feeds both the wire73 and wire94 chains.
		state.wire99 = state.wire164 & ~state.wire38;
		state.wire12 = state.wire99 ^ state.wire12;
		state.wire73 = state.wire12 & ~state.wire76;
		state.wire73 = state.wire123 ^ state.wire73;
		state.wire73 = state.wire4 | state.wire73;
		state.wire73 = state.wire94 ^ state.wire73;
		state.wire94 = state.wire12 & ~state.wire76;
		state.wire94 = state.wire38 ^ state.wire94;
		state.wire94 = state.wire4 | state.wire94;
		state.wire123 = state.wire19 & state.wire99;
		state.wire123 = state.wire173 ^ state.wire123;

		state.wire119 = state.wire123 ^ state.wire119;
		state.wire119 = state.wire4 | state.wire119;
		// wire173 becomes wire38 ^ wire164 and keeps that value until much later. So the
		// expression wire19 & ~wire173 below gives the same result each time it appears, because
		// neither input changes in between.
		state.wire173 = state.wire38 ^ state.wire164;
		state.wire177 = state.wire173 ^ state.wire177;
		state.wire185 = state.wire177 ^ state.wire185;
		state.wire58 = state.wire185 ^ state.wire58;
		// wire185 is rebuilt from wire19 & ~wire173. Its previous value was already folded into
		// wire58 on the step above.
		state.wire185 = state.wire19 & ~state.wire173;
		state.wire185 = state.wire95 ^ state.wire185;
		state.wire187 = state.wire185 ^ state.wire187;
		state.wire119 = state.wire187 ^ state.wire119;
		state.wire187 = state.wire19 & ~state.wire173;

		state.wire187 = state.wire66 ^ state.wire187;
		state.wire187 = state.wire76 & state.wire187;
		state.wire187 = state.wire12 ^ state.wire187;
		state.wire187 = state.wire187 & ~state.wire4;
		state.wire187 = state.wire74 ^ state.wire187;
		// Gates the accumulated wire187 by wire54 with AND-NOT, keeping only bits set in wire54
		// and clear in wire187.
		state.wire187 = state.wire54 & ~state.wire187;
		// wire74 is reused here. Its earlier value was folded into wire187 on the step above.
		state.wire74 = state.wire19 & state.wire173;

		state.wire74 = state.wire66 ^ state.wire74;
		state.wire74 = state.wire74 & ~state.wire76;
		state.wire74 = state.wire15 ^ state.wire74;
		state.wire74 = state.wire74 & ~state.wire4;
		state.wire74 = state.wire85 ^ state.wire74;
		state.wire74 = state.wire74 & state.wire54;
		state.wire74 = state.wire119 ^ state.wire74;
		// Folds the computed wire74 into wire129 by XOR, so the new wire129 depends on both the
		// network output and the value the field held before. The updated wire129 then drives the
		// next group of steps.
		state.wire129 = state.wire74 ^ state.wire129;
		// wire143 keeps only the bits also set in the updated wire129 and is then XOR-ed with
		// wire52. It must read wire52 before wire52 is overwritten on the following step.
		state.wire143 = state.wire143 & state.wire129;

		state.wire143 = state.wire52 ^ state.wire143;
		state.wire52 = state.wire129 & state.wire126;
		state.wire52 = state.wire90 ^ state.wire52;
		state.wire46 = state.wire129 & state.wire46;
		state.wire46 = state.wire25 ^ state.wire46;
		state.wire46 = state.wire161 & state.wire46;
		state.wire60 = state.wire129 | state.wire60;

		state.wire60 = state.wire126 ^ state.wire60;
		state.wire46 = state.wire60 ^ state.wire46;
		// XOR-ed with wire19, which still holds its value from entry. wire19 is only reassigned
		// much further down, and this step must stay above that point.
		state.wire46 = state.wire46 ^ state.wire19;
		// Derives the basic two-input combinations of wire46 and wire64: AND, AND-NOT in each
		// direction, XOR and OR. wire126 = wire64 & ~(wire46 & wire64) reduces to wire64 &
		// ~wire46, the same value wire85 receives a few steps later.
		state.wire60 = state.wire46 & state.wire64;
		state.wire126 = state.wire64 & ~state.wire60;
		state.wire25 = state.wire46 & ~state.wire64;
		state.wire90 = state.wire28 & state.wire46;
		state.wire74 = state.wire46 ^ state.wire64;

		state.wire119 = state.wire64 | state.wire46;
		state.wire85 = state.wire64 & ~state.wire46;
		state.wire128 = state.wire129 & ~state.wire128;
		state.wire128 = state.wire23 ^ state.wire128;
		state.wire128 = state.wire161 & ~state.wire128;
		state.wire128 = state.wire143 ^ state.wire128;
		state.wire50 = state.wire128 ^ state.wire50;
		// wire128 = (wire50 | wire86) ^ wire86 = wire50 & ~wire86. For example, with wire50 = 1100
		// and wire86 = 1010: OR gives 1110, XOR gives 0100, which equals 1100 & 0101.
		state.wire128 = state.wire50 | state.wire86;

		state.wire128 = state.wire86 ^ state.wire128;
		state.wire128 = state.wire128 & ~state.wire35;
		// wire143 becomes the complement of wire50. Its previous value was already folded into
		// wire128 just above.
		state.wire143 = ~state.wire50;
		state.wire23 = state.wire86 & ~state.wire50;
		state.wire23 = state.wire35 | state.wire23;
		state.wire66 = state.wire86 ^ state.wire50;
		state.wire12 = state.wire66 & state.wire35;
		// wire185 keeps wire50 | wire86 for a later XOR with wire80. That later step relies on
		// wire50 not having been reassigned in between.
		state.wire185 = state.wire50 | state.wire86;

		state.wire150 = state.wire150 & state.wire129;
		state.wire150 = state.wire168 ^ state.wire150;
		state.wire150 = state.wire161 & ~state.wire150;
		state.wire65 = state.wire129 & ~state.wire65;
		state.wire65 = state.wire27 ^ state.wire65;
		state.wire150 = state.wire65 ^ state.wire150;
		state.wire93 = state.wire150 ^ state.wire93;

		// wire150 and wire65 receive the same value, wire93 & ~wire122. Their previous contents
		// were folded into wire93 just before.
		state.wire150 = state.wire93 & ~state.wire122;
		state.wire65 = state.wire93 & ~state.wire122;
		state.wire146 = state.wire146 & state.wire129;
		state.wire146 = state.wire165 ^ state.wire146;
		state.wire146 = state.wire161 & ~state.wire146;
		state.wire146 = state.wire52 ^ state.wire146;

		// wire32 is XOR-updated, and wire146 and wire52 are derived from the new value: wire52 is
		// its complement.
		state.wire32 = state.wire146 ^ state.wire32;
		state.wire146 = state.wire124 & ~state.wire32;
		state.wire52 = ~state.wire32;
		// Same expression wire19 & ~wire173 as in the two earlier uses, since neither input has
		// changed. This time it starts the chain that ends in wire131.
		state.wire165 = state.wire19 & ~state.wire173;
		state.wire165 = state.wire164 ^ state.wire165;
		state.wire165 = state.wire165 | state.wire76;

		state.wire165 = state.wire123 ^ state.wire165;
		state.wire131 = state.wire165 ^ state.wire131;
		state.wire187 = state.wire131 ^ state.wire187;

		// Second fold target: wire121 takes in the result accumulated in wire187. From here on,
		// every read of wire121 sees the new value, while the read near the top saw the entry
		// value.
		state.wire121 = state.wire187 ^ state.wire121;

		// wire183 = wire179 ^ (wire183 & ~wire121). wire179 is read here before it is rebuilt on
		// the next step.
		state.wire183 = state.wire183 & ~state.wire121;
		state.wire183 = state.wire179 ^ state.wire183;

		// Builds wire179 through alternating OR, XOR, AND-NOT with wire97, XOR, and OR with
		// wire83. Each stage reads the previous one, so the stages cannot be reordered.
		state.wire179 = state.wire121 | state.wire88;
		state.wire179 = state.wire125 ^ state.wire179;
		state.wire179 = state.wire97 & ~state.wire179;
		state.wire179 = state.wire34 ^ state.wire179;
		state.wire179 = state.wire179 | state.wire83;

		state.wire96 = state.wire96 & ~state.wire121;
		state.wire96 = state.wire138 ^ state.wire96;
		state.wire96 = state.wire97 & ~state.wire96;
		// wire142 and wire138 are taken from wire163 before wire163 is reused as a temporary
		// further down.
		state.wire142 = state.wire121 & ~state.wire142;
		state.wire142 = state.wire163 ^ state.wire142;
		state.wire138 = state.wire88 & ~state.wire121;

		state.wire138 = state.wire163 ^ state.wire138;
		state.wire92 = state.wire121 | state.wire92;
		state.wire92 = state.wire180 ^ state.wire92;
		state.wire92 = state.wire97 & ~state.wire92;
		state.wire92 = state.wire142 ^ state.wire92;
		state.wire44 = state.wire121 | state.wire44;
		state.wire44 = state.wire33 ^ state.wire44;

		state.wire44 = state.wire44 & state.wire97;
		state.wire44 = state.wire138 ^ state.wire44;
		state.wire44 = state.wire44 | state.wire83;
		state.wire44 = state.wire92 ^ state.wire44;
		// Folds the accumulated wire44 into wire132, which then acts as the selector for a long
		// run of AND, AND-NOT and OR combinations with wire46, wire60, wire64, wire85, wire119 and
		// wire25.
		state.wire132 = state.wire44 ^ state.wire132;
		state.wire44 = state.wire132 & ~state.wire46;
		state.wire44 = state.wire85 ^ state.wire44;

		state.wire44 = state.wire28 & state.wire44;
		state.wire92 = state.wire132 & ~state.wire46;
		state.wire92 = state.wire46 ^ state.wire92;
		state.wire44 = state.wire92 ^ state.wire44;
		// wire138 = (wire132 & wire60) ^ wire74. wire74 still holds wire46 ^ wire64 here; it is
		// overwritten a few steps later.
		state.wire138 = state.wire132 & state.wire60;
		state.wire138 = state.wire74 ^ state.wire138;
		state.wire90 = state.wire138 ^ state.wire90;

		state.wire33 = state.wire132 & ~state.wire60;
		state.wire142 = state.wire33 & ~state.wire28;
		state.wire142 = state.wire138 ^ state.wire142;
		state.wire33 = state.wire28 | state.wire33;
		state.wire33 = state.wire92 ^ state.wire33;
		// wire92 = (wire132 & ~wire119) ^ wire119 = wire132 | wire119, because (a & ~b) ^ b = a |
		// b. For example, (1100 & ~1010) ^ 1010 = 0100 ^ 1010 = 1110.
		state.wire92 = state.wire132 & ~state.wire119;
		state.wire92 = state.wire119 ^ state.wire92;
		state.wire92 = state.wire92 | state.wire28;
		state.wire138 = state.wire132 & state.wire119;
		state.wire138 = state.wire25 ^ state.wire138;
		state.wire180 = state.wire132 & state.wire46;
		state.wire180 = state.wire74 ^ state.wire180;

		// By the same identity, wire74 becomes wire132 | wire64. This needs wire180 to have read
		// the old wire74 first.
		state.wire74 = state.wire132 & ~state.wire64;
		state.wire74 = state.wire64 ^ state.wire74;
		state.wire163 = state.wire132 & ~state.wire64;
		state.wire163 = state.wire163 & ~state.wire28;
		state.wire163 = state.wire74 ^ state.wire163;
		// wire74 is reassigned to wire132 & wire60. wire60 recomputes this same product a few
		// steps later before narrowing it further.
		state.wire74 = state.wire132 & state.wire60;
		state.wire34 = state.wire132 & state.wire85;
		state.wire34 = state.wire64 ^ state.wire34;
		state.wire125 = state.wire132 & ~state.wire60;

		state.wire125 = state.wire85 ^ state.wire125;
		state.wire187 = state.wire132 & state.wire25;
		state.wire131 = state.wire132 & state.wire64;
		state.wire131 = state.wire25 ^ state.wire131;
		state.wire131 = state.wire131 & ~state.wire28;
		state.wire131 = state.wire180 ^ state.wire131;
		// wire180 becomes the three-way XOR wire46 ^ wire132 ^ wire28. The value it held was
		// already consumed by wire131 on the previous step.
		state.wire180 = state.wire46 ^ state.wire132;
		state.wire180 = state.wire180 ^ state.wire28;
		state.wire126 = state.wire126 ^ state.wire132;
		state.wire126 = state.wire28 & ~state.wire126;
		state.wire126 = state.wire74 ^ state.wire126;
		// wire119 still holds wire64 | wire46 here. It must be read by wire92 and wire138 above
		// before this step overwrites it.
		state.wire119 = state.wire132 & ~state.wire119;
		state.wire119 = state.wire28 | state.wire119;
		state.wire119 = state.wire34 ^ state.wire119;
		state.wire60 = state.wire132 & state.wire60;
		state.wire60 = state.wire64 ^ state.wire60;
		state.wire60 = state.wire28 & state.wire60;
		state.wire60 = state.wire74 ^ state.wire60;

		// wire88 is XOR-updated with the new wire121 and folded into wire96. After that, wire88 is
		// reused for a chain that ends in wire164.
		state.wire88 = state.wire88 ^ state.wire121;
		state.wire96 = state.wire88 ^ state.wire96;
		state.wire88 = state.wire121 | state.wire181;
		state.wire88 = state.wire3 ^ state.wire88;
		state.wire141 = state.wire88 ^ state.wire141;
		state.wire141 = state.wire141 & ~state.wire83;
		state.wire88 = state.wire182 & ~state.wire121;
		state.wire88 = state.wire184 ^ state.wire88;
		// wire164 is updated by XOR and its complement is stored in wire88. All earlier reads of
		// wire164 saw the entry value; all later ones see this value until wire164 is reused
		// further down.
		state.wire164 = state.wire88 ^ state.wire164;
		state.wire88 = ~state.wire164;

		state.wire3 = state.wire87 & state.wire121;
		state.wire3 = state.wire57 ^ state.wire3;
		state.wire10 = state.wire3 ^ state.wire10;
		// Derives the two-input combinations of the new wire10 and wire124. wire165 = wire124 &
		// ~(wire10 & wire124) reduces to wire124 & ~wire10, equal to wire34, and wire177 = (wire10
		// | wire124) & ~wire124 reduces to wire10 & ~wire124, equal to wire3.
		state.wire3 = state.wire10 & ~state.wire124;
		state.wire34 = state.wire124 & ~state.wire10;
		state.wire25 = state.wire10 & state.wire124;
		state.wire165 = state.wire124 & ~state.wire25;
		state.wire123 = state.wire10 ^ state.wire124;

		state.wire27 = state.wire123 & state.wire32;
		state.wire168 = ~state.wire10;
		state.wire95 = state.wire10 | state.wire124;
		state.wire177 = state.wire95 & ~state.wire124;
		state.wire157 = state.wire121 | state.wire157;
		state.wire157 = state.wire114 ^ state.wire157;
		state.wire157 = state.wire157 & state.wire97;

		// wire182 is XOR-ed into wire108. The updated wire108 is then paired with wire122 and
		// wire93 before wire182 and wire184 are reused.
		state.wire182 = state.wire121 & ~state.wire182;
		state.wire182 = state.wire184 ^ state.wire182;
		state.wire108 = state.wire182 ^ state.wire108;
		state.wire182 = state.wire108 & state.wire122;
		state.wire184 = state.wire108 & ~state.wire93;
		state.wire166 = state.wire121 | state.wire166;
		state.wire166 = state.wire162 ^ state.wire166;
		state.wire144 = state.wire166 ^ state.wire144;
		state.wire141 = state.wire144 ^ state.wire141;
		state.wire24 = state.wire141 ^ state.wire24;
		state.wire43 = state.wire43 & state.wire121;
		state.wire43 = state.wire181 ^ state.wire43;
		state.wire43 = state.wire97 & ~state.wire43;
		state.wire43 = state.wire183 ^ state.wire43;
		state.wire43 = state.wire43 & ~state.wire83;
		state.wire43 = state.wire96 ^ state.wire43;
		// wire135 is updated by XOR, and wire43 is immediately reused to hold wire135 & wire50,
		// using wire50 as it stands at this point.
		state.wire135 = state.wire43 ^ state.wire135;
		state.wire43 = state.wire135 & state.wire50;
		state.wire162 = state.wire162 & ~state.wire121;
		state.wire162 = state.wire70 ^ state.wire162;
		state.wire157 = state.wire162 ^ state.wire157;
		state.wire179 = state.wire157 ^ state.wire179;
		// XOR-ed with wire38, which still carries the update made near the start of the method.
		// wire38 is reassigned only a few steps below, so this step must stay above that point.
		state.wire179 = state.wire179 ^ state.wire38;
		state.wire157 = state.wire179 | state.wire35;
		state.wire162 = state.wire179 & state.wire35;

		// wire70 gets the complement of the new wire179. Its old value was read when wire162 was
		// formed above.
		state.wire70 = ~state.wire179;
		state.wire87 = state.wire121 | state.wire87;
		state.wire87 = state.wire57 ^ state.wire87;
		state.wire149 = state.wire87 ^ state.wire149;
		state.wire87 = ~state.wire149;
		state.wire173 = state.wire19 & state.wire173;
		state.wire173 = state.wire99 ^ state.wire173;
		state.wire173 = state.wire76 & state.wire173;
		// wire38 is overwritten here, so every later read sees wire19 & ~wire38 combined with
		// wire15, not the earlier value.
		state.wire38 = state.wire19 & ~state.wire38;

		state.wire38 = state.wire15 ^ state.wire38;
		state.wire173 = state.wire38 ^ state.wire173;
		state.wire173 = state.wire4 | state.wire173;
		state.wire7 = state.wire38 ^ state.wire7;
		state.wire173 = state.wire7 ^ state.wire173;
		state.wire173 = state.wire54 & ~state.wire173;
		state.wire173 = state.wire58 ^ state.wire173;
		// Folds the result into wire21. wire173 then holds wire21 | wire89 as the base of the next
		// group.
		state.wire21 = state.wire173 ^ state.wire21;
		state.wire173 = state.wire21 | state.wire89;

		state.wire58 = state.wire115 | state.wire173;
		state.wire58 = state.wire21 ^ state.wire58;
		state.wire7 = state.wire173 & state.wire112;
		// wire7 must capture wire173 & wire112 before wire173 is overwritten with wire112 &
		// ~wire173.
		state.wire173 = state.wire112 & ~state.wire173;
		state.wire173 = state.wire58 ^ state.wire173;
		// wire58 = wire89 & ~wire21, so wire15 = wire89 & ~wire58 reduces to wire89 & wire21. For
		// example, with wire89 = 1100 and wire21 = 1010: wire58 = 0100, and 1100 & ~0100 = 1000 =
		// 1100 & 1010.
		state.wire58 = state.wire89 & ~state.wire21;
		state.wire15 = state.wire89 & ~state.wire58;
		state.wire133 = state.wire58 ^ state.wire133;
		state.wire133 = state.wire133 & ~state.wire112;
		state.wire133 = state.wire158 ^ state.wire133;
		state.wire118 = state.wire58 ^ state.wire118;
		// wire19 is overwritten for the first time here. Every earlier read, starting at the top
		// of the method, used its entry value.
		state.wire19 = state.wire21 & ~state.wire89;

		state.wire76 = state.wire112 & ~state.wire19;
		state.wire76 = state.wire118 ^ state.wire76;
		state.wire14 = state.wire76 ^ state.wire14;
		state.wire153 = state.wire19 ^ state.wire153;
		state.wire153 = state.wire112 & ~state.wire153;
		state.wire153 = state.wire15 ^ state.wire153;
		state.wire153 = state.wire134 & ~state.wire153;
		// wire15 = wire89 | (wire21 & ~wire89), which is just wire89 | wire21.
		state.wire15 = state.wire89 | state.wire19;
		state.wire76 = state.wire21 ^ state.wire89;
		// wire118 = (wire76 & ~wire115) ^ wire76 = wire76 & wire115, because (a & ~b) ^ a = a & b.
		// For example, (0110 & ~0011) ^ 0110 = 0100 ^ 0110 = 0010.
		state.wire118 = state.wire76 & ~state.wire115;

		state.wire118 = state.wire76 ^ state.wire118;
		state.wire118 = state.wire118 & state.wire112;
		state.wire118 = state.wire158 ^ state.wire118;
		state.wire118 = state.wire134 & ~state.wire118;
		state.wire118 = state.wire173 ^ state.wire118;
		state.wire118 = state.wire63 | state.wire118;
		state.wire109 = state.wire76 ^ state.wire109;

		// By the same identity, wire173 becomes wire109 & wire112, the same value stored in
		// wire158 on the next step.
		state.wire173 = state.wire109 & ~state.wire112;
		state.wire173 = state.wire109 ^ state.wire173;
		state.wire158 = state.wire109 & state.wire112;
		state.wire109 = state.wire112 & ~state.wire109;
		state.wire109 = state.wire58 ^ state.wire109;
		state.wire58 = state.wire115 | state.wire76;
		state.wire58 = state.wire19 ^ state.wire58;

		state.wire58 = state.wire112 & ~state.wire58;
		// wire19 is reused again for wire76 ^ wire115 and folded into wire7.
		state.wire19 = state.wire76 ^ state.wire115;
		state.wire7 = state.wire19 ^ state.wire7;
		state.wire153 = state.wire7 ^ state.wire153;
		state.wire118 = state.wire153 ^ state.wire118;
		// Folds into wire26. Many of the following steps combine the new wire26 with wire10,
		// wire124, wire32 and wire135.
		state.wire26 = state.wire118 ^ state.wire26;
		state.wire118 = state.wire135 & ~state.wire26;

		state.wire7 = state.wire26 & state.wire95;
		state.wire19 = state.wire26 & state.wire3;
		state.wire19 = state.wire177 ^ state.wire19;
		state.wire99 = state.wire26 & state.wire10;
		state.wire99 = state.wire123 ^ state.wire99;
		state.wire99 = state.wire99 & state.wire32;

		state.wire57 = state.wire26 ^ state.wire135;
		state.wire96 = state.wire26 & state.wire124;
		state.wire96 = state.wire10 ^ state.wire96;
		state.wire183 = state.wire96 & ~state.wire32;
		// wire26 & ~wire10 is computed here and again for wire166 and wire96 below. wire10 is
		// assigned only once in the method and wire26 does not change in between, so all three
		// read the same value.
		state.wire181 = state.wire26 & ~state.wire10;
		state.wire181 = state.wire3 ^ state.wire181;
		state.wire181 = state.wire181 & ~state.wire32;

		state.wire177 = state.wire26 & ~state.wire177;
		state.wire177 = state.wire34 ^ state.wire177;
		state.wire177 = state.wire177 & ~state.wire32;
		state.wire3 = state.wire26 & ~state.wire25;
		state.wire3 = state.wire95 ^ state.wire3;
		state.wire141 = state.wire26 & state.wire124;
		state.wire183 = state.wire141 ^ state.wire183;

		// wire26 & ~wire165 also appears three times in this group, for wire141, wire156 and
		// wire7. wire165 is not reassigned after its derivation from wire124 and wire25.
		state.wire141 = state.wire26 & ~state.wire165;
		state.wire141 = state.wire123 ^ state.wire141;
		state.wire144 = state.wire32 | state.wire141;
		state.wire166 = state.wire26 & ~state.wire10;
		state.wire166 = state.wire124 ^ state.wire166;
		// wire114 and wire166 both receive wire32 | wire166. wire114's copy is XOR-ed with wire7
		// below, while wire166 is later XOR-ed with wire96.
		state.wire114 = state.wire32 | state.wire166;
		state.wire166 = state.wire32 | state.wire166;
		state.wire34 = state.wire26 & state.wire34;

		state.wire34 = state.wire32 | state.wire34;
		// wire71 = wire135 & ~(wire26 & wire135) = wire135 & ~wire26. Likewise, wire101 = (wire26
		// | wire135) & ~wire135 equals wire139, which is wire26 & ~wire135.
		state.wire175 = state.wire26 & state.wire135;
		state.wire71 = state.wire135 & ~state.wire175;
		state.wire104 = state.wire105 & state.wire175;
		state.wire127 = state.wire26 | state.wire135;
		state.wire101 = state.wire127 & ~state.wire135;
		state.wire139 = state.wire26 & ~state.wire135;

		// wire147 and wire154 start from the same value, wire105 & wire139. They diverge only when
		// each is XOR-ed with a different term later.
		state.wire147 = state.wire105 & state.wire139;
		state.wire154 = state.wire105 & state.wire139;
		state.wire156 = state.wire26 & ~state.wire165;
		state.wire156 = state.wire95 ^ state.wire156;
		state.wire34 = state.wire156 ^ state.wire34;
		state.wire144 = state.wire156 ^ state.wire144;
		// wire156 = (wire26 & ~wire95) ^ wire95 = wire26 | wire95, by (a & ~b) ^ b = a | b.
		state.wire156 = state.wire26 & ~state.wire95;
		state.wire156 = state.wire95 ^ state.wire156;
		state.wire156 = state.wire32 | state.wire156;
		state.wire156 = state.wire7 ^ state.wire156;
		state.wire7 = state.wire26 & ~state.wire165;
		state.wire72 = state.wire32 | state.wire7;
		state.wire72 = state.wire141 ^ state.wire72;
		state.wire114 = state.wire7 ^ state.wire114;
		state.wire7 = state.wire26 & ~state.wire123;
		state.wire141 = state.wire7 & ~state.wire32;
		state.wire141 = state.wire3 ^ state.wire141;
		state.wire27 = state.wire7 ^ state.wire27;
		// By the same identity, wire7 becomes wire26 | wire124 before it is masked by wire32.
		state.wire7 = state.wire26 & ~state.wire124;
		state.wire7 = state.wire124 ^ state.wire7;
		state.wire7 = state.wire7 & ~state.wire32;
		state.wire7 = state.wire96 ^ state.wire7;
		state.wire96 = state.wire26 & ~state.wire10;
		state.wire96 = state.wire123 ^ state.wire96;
		state.wire166 = state.wire96 ^ state.wire166;
		// wire32 is overwritten here. Earlier steps in this group needed its prior value for the
		// OR and AND-NOT masks.
		state.wire32 = state.wire96 & ~state.wire32;
		state.wire32 = state.wire19 ^ state.wire32;
		state.wire177 = state.wire96 ^ state.wire177;
		// wire95 is read one last time as wire26 & wire95 and then reused for wire21 & ~wire115.
		// The same expression is later rebuilt in wire173, since neither wire21 nor wire115 has
		// changed in between.
		state.wire95 = state.wire26 & state.wire95;
		state.wire95 = state.wire25 ^ state.wire95;
		state.wire146 = state.wire95 ^ state.wire146;
		state.wire95 = state.wire21 & ~state.wire115;
		state.wire25 = state.wire95 & state.wire112;
		state.wire25 = state.wire134 & state.wire25;
		state.wire25 = state.wire173 ^ state.wire25;
		state.wire25 = state.wire63 | state.wire25;
		state.wire173 = state.wire21 & state.wire89;
		state.wire17 = state.wire173 ^ state.wire17;
		state.wire17 = state.wire17 & state.wire112;
		state.wire173 = state.wire21 & ~state.wire115;
		state.wire173 = state.wire76 ^ state.wire173;
		state.wire58 = state.wire173 ^ state.wire58;
		state.wire58 = state.wire134 & ~state.wire58;
		state.wire58 = state.wire109 ^ state.wire58;
		state.wire58 = state.wire63 & state.wire58;
		state.wire58 = state.wire153 ^ state.wire58;
		// Folds the wire58 result into wire4. The derived words that follow are the standard
		// two-input combinations of wire35 and the new wire4.
		state.wire4 = state.wire58 ^ state.wire4;
		state.wire58 = state.wire35 ^ state.wire4;
		state.wire153 = state.wire35 & state.wire4;
		state.wire109 = state.wire35 & ~state.wire4;
		// wire4 | (wire35 & ~wire4) simplifies to wire4 | wire35. Further down, wire96 = wire4 &
		// ~(wire4 & ~wire35) simplifies to wire4 & wire35, the same value wire153 holds.
		state.wire173 = state.wire4 | state.wire109;
		state.wire173 = state.wire173 & ~state.wire179;
		state.wire76 = state.wire4 & ~state.wire35;
		state.wire96 = state.wire4 & ~state.wire76;
		state.wire19 = state.wire96 & ~state.wire179;
		state.wire123 = state.wire179 | state.wire96;
		state.wire3 = state.wire35 | state.wire4;
		state.wire111 = ~state.wire4;
		state.wire69 = state.wire115 | state.wire21;
		state.wire69 = state.wire15 ^ state.wire69;
		state.wire15 = state.wire112 | state.wire69;
		state.wire15 = state.wire95 ^ state.wire15;
		state.wire15 = state.wire134 & state.wire15;
		state.wire15 = state.wire133 ^ state.wire15;
		state.wire25 = state.wire15 ^ state.wire25;
		// Folds into wire22 and keeps its complement in wire25, whose earlier value was just
		// consumed.
		state.wire22 = state.wire25 ^ state.wire22;
		state.wire25 = ~state.wire22;
		state.wire17 = state.wire69 ^ state.wire17;
		state.wire17 = state.wire134 & state.wire17;
		state.wire158 = state.wire69 ^ state.wire158;
		state.wire17 = state.wire158 ^ state.wire17;
		state.wire17 = state.wire17 & ~state.wire63;
		state.wire17 = state.wire14 ^ state.wire17;
		// Folds into wire36, then derives its combinations with wire24. For example, wire15 =
		// (wire36 & ~wire24) | wire24 reduces to wire36 | wire24.
		state.wire36 = state.wire17 ^ state.wire36;
		state.wire17 = state.wire24 & ~state.wire36;
		state.wire14 = state.wire17 & ~state.wire122;
		state.wire158 = state.wire36 ^ state.wire24;

		state.wire69 = state.wire36 & ~state.wire24;
		state.wire15 = state.wire69 | state.wire24;
		state.wire133 = ~state.wire36;
		state.wire95 = state.wire24 & state.wire36;
		// wire91 combines wire38, reassigned mid-method, with wire91 as widened by wire76 near the
		// start. Both values must be read before either word is reused.
		state.wire91 = state.wire38 ^ state.wire91;
		state.wire94 = state.wire91 ^ state.wire94;
		state.wire94 = state.wire54 & state.wire94;
		state.wire94 = state.wire73 ^ state.wire94;
		// Folds into wire61, which selects bits in the following groups through AND and AND-NOT
		// with wire100, wire20, wire136, wire171, wire186, wire151 and others.
		state.wire61 = state.wire94 ^ state.wire61;
		state.wire94 = state.wire61 & ~state.wire100;
		state.wire94 = state.wire136 ^ state.wire94;

		state.wire73 = state.wire61 & ~state.wire20;
		state.wire73 = state.wire16 ^ state.wire73;
		state.wire73 = state.wire73 & ~state.wire49;
		state.wire73 = state.wire81 ^ state.wire73;
		// wire91 = (wire61 & ~wire20) ^ wire20 = wire61 | wire20, before it is widened with wire5.
		state.wire91 = state.wire61 & ~state.wire20;
		state.wire91 = state.wire20 ^ state.wire91;
		state.wire91 = state.wire5 | state.wire91;
		state.wire38 = state.wire61 & state.wire136;
		state.wire38 = state.wire20 ^ state.wire38;
		// wire61 & wire171 appears here and twice more in this group. wire171 keeps its value
		// until it is rewritten near the end.
		state.wire98 = state.wire61 & state.wire171;
		state.wire98 = state.wire155 ^ state.wire98;
		state.wire113 = state.wire98 ^ state.wire113;

		state.wire98 = state.wire61 & ~state.wire136;
		state.wire98 = state.wire16 ^ state.wire98;
		state.wire68 = state.wire61 & state.wire171;
		state.wire91 = state.wire68 ^ state.wire91;
		state.wire91 = state.wire1 & state.wire91;
		state.wire68 = state.wire61 & ~state.wire186;
		state.wire68 = state.wire49 | state.wire68;
		state.wire68 = state.wire38 ^ state.wire68;
		state.wire38 = state.wire61 & ~state.wire100;
		state.wire38 = state.wire155 ^ state.wire38;
		state.wire51 = state.wire61 & state.wire171;
		state.wire51 = state.wire100 ^ state.wire51;
		state.wire51 = state.wire5 | state.wire51;

		state.wire151 = state.wire61 & ~state.wire151;
		state.wire151 = state.wire130 ^ state.wire151;
		state.wire159 = state.wire151 ^ state.wire159;
		// wire151 = wire86 ^ ((wire159 & wire86) & ~wire50). wire151's old value was folded into
		// wire159 on the previous step.
		state.wire151 = state.wire159 & state.wire86;
		state.wire151 = state.wire151 & ~state.wire50;
		state.wire151 = state.wire86 ^ state.wire151;
		state.wire12 = state.wire151 ^ state.wire12;
		state.wire130 = state.wire86 & ~state.wire159;

		state.wire130 = state.wire130 & ~state.wire50;
		state.wire130 = state.wire86 ^ state.wire130;
		// wire116 = (wire137 & ~wire50) ^ wire137 = wire137 & wire50. wire137 is then widened to
		// wire50 | wire137 only after both uses of its narrower value.
		state.wire137 = state.wire159 & ~state.wire86;
		state.wire116 = state.wire137 & ~state.wire50;
		state.wire116 = state.wire137 ^ state.wire116;
		state.wire128 = state.wire116 ^ state.wire128;
		state.wire116 = state.wire50 | state.wire137;
		state.wire116 = state.wire86 ^ state.wire116;

		state.wire137 = state.wire50 | state.wire137;
		state.wire79 = state.wire159 | state.wire86;
		state.wire79 = state.wire79 ^ state.wire50;
		state.wire79 = state.wire79 & state.wire35;
		state.wire106 = state.wire159 & ~state.wire50;
		state.wire106 = state.wire86 ^ state.wire106;
		state.wire152 = state.wire35 | state.wire106;
		state.wire152 = state.wire151 ^ state.wire152;

		state.wire151 = state.wire106 & ~state.wire35;
		state.wire151 = state.wire86 ^ state.wire151;
		state.wire79 = state.wire106 ^ state.wire79;
		// wire106 is replaced by the complement of wire159, after its previous value fed wire151
		// and wire79.
		state.wire106 = ~state.wire159;
		state.wire80 = state.wire159 ^ state.wire86;
		state.wire185 = state.wire80 ^ state.wire185;
		state.wire59 = state.wire35 | state.wire185;
		state.wire59 = state.wire137 ^ state.wire59;

		state.wire185 = state.wire185 & ~state.wire35;
		// wire137 is rebuilt as wire159 ^ (wire50 | wire80). wire8 reads that intermediate value
		// before wire137 is widened with wire35 and XOR-ed with wire116.
		state.wire137 = state.wire50 | state.wire80;
		state.wire137 = state.wire159 ^ state.wire137;
		state.wire8 = state.wire35 | state.wire137;
		state.wire8 = state.wire86 ^ state.wire8;
		state.wire137 = state.wire35 | state.wire137;
		state.wire137 = state.wire116 ^ state.wire137;

		// wire86 becomes wire116 ^ (wire116 & ~wire35) = wire116 & wire35. Every earlier read of
		// wire86 in this group, including the one for wire8, had to come before this step.
		state.wire116 = state.wire50 | state.wire80;
		state.wire116 = state.wire86 ^ state.wire116;
		state.wire86 = state.wire116 & ~state.wire35;
		state.wire86 = state.wire116 ^ state.wire86;
		state.wire116 = state.wire80 ^ state.wire50;
		state.wire23 = state.wire116 ^ state.wire23;
		state.wire116 = state.wire80 & ~state.wire50;

		state.wire116 = state.wire159 ^ state.wire116;
		state.wire185 = state.wire116 ^ state.wire185;
		state.wire80 = state.wire80 & state.wire35;
		state.wire80 = state.wire66 ^ state.wire80;
		// wire159 is masked by ~wire35 and XOR-ed with wire130. Its earlier value was already used
		// for wire80 and the wire137 chain.
		state.wire159 = state.wire159 & ~state.wire35;
		state.wire159 = state.wire130 ^ state.wire159;
		state.wire148 = state.wire61 & ~state.wire148;
		state.wire148 = state.wire172 ^ state.wire148;

		// Folds into wire0. Most of the next group pairs wire0 with wire135, wire127, wire50,
		// wire105, wire149 and wire39.
		state.wire0 = state.wire148 ^ state.wire0;
		state.wire148 = state.wire105 & state.wire0;
		state.wire148 = state.wire57 ^ state.wire148;
		state.wire172 = state.wire135 & state.wire0;
		state.wire101 = state.wire0 | state.wire101;
		state.wire101 = state.wire118 ^ state.wire101;
		state.wire130 = state.wire0 & ~state.wire50;
		state.wire66 = state.wire130 ^ state.wire135;

		state.wire116 = state.wire135 & state.wire130;
		state.wire116 = state.wire130 ^ state.wire116;
		state.wire116 = state.wire116 & state.wire149;
		state.wire130 = state.wire127 & ~state.wire0;
		state.wire130 = state.wire139 ^ state.wire130;
		state.wire75 = state.wire0 | state.wire71;
		state.wire75 = state.wire39 & ~state.wire75;
		state.wire175 = state.wire175 ^ state.wire0;

		state.wire104 = state.wire175 ^ state.wire104;
		state.wire104 = state.wire39 & ~state.wire104;
		state.wire104 = state.wire148 ^ state.wire104;
		// wire148 = (wire0 | wire127) ^ wire127 = wire0 & ~wire127, by (a | b) ^ b = a & ~b.
		state.wire148 = state.wire0 | state.wire127;
		state.wire148 = state.wire127 ^ state.wire148;
		state.wire147 = state.wire148 ^ state.wire147;
		state.wire147 = state.wire39 & state.wire147;

		// wire175 now holds wire0 | wire50. wire169 = (wire135 & ~wire175) ^ wire175 reduces to
		// wire135 | wire175, and wire120 and wire40 both receive wire135 & wire175.
		state.wire175 = state.wire0 | state.wire50;
		state.wire169 = state.wire135 & ~state.wire175;
		state.wire169 = state.wire175 ^ state.wire169;
		state.wire169 = state.wire149 | state.wire169;
		state.wire116 = state.wire175 ^ state.wire116;
		state.wire120 = state.wire135 & state.wire175;
		state.wire103 = state.wire149 | state.wire175;
		state.wire40 = state.wire135 & state.wire175;

		state.wire40 = state.wire50 ^ state.wire40;
		state.wire169 = state.wire40 ^ state.wire169;
		state.wire169 = state.wire169 & ~state.wire22;
		// wire175 = (wire0 | wire50) & ~wire50 = wire0 & ~wire50, the same value wire130 received
		// earlier in this group.
		state.wire175 = state.wire175 & ~state.wire50;
		state.wire40 = state.wire118 & ~state.wire0;
		state.wire40 = state.wire57 ^ state.wire40;
		state.wire145 = state.wire105 & ~state.wire40;
		state.wire77 = state.wire105 & state.wire40;

		state.wire107 = ~state.wire0;
		state.wire188 = state.wire0 | state.wire127;
		state.wire188 = state.wire71 ^ state.wire188;
		state.wire188 = state.wire105 & state.wire188;
		state.wire188 = state.wire101 ^ state.wire188;
		state.wire101 = state.wire0 | state.wire135;
		state.wire101 = state.wire127 ^ state.wire101;
		state.wire170 = state.wire105 & ~state.wire101;
		// wire62 = wire50 & ~wire0. wire189 and, a few steps later, wire66 both receive wire135 &
		// wire62.
		state.wire62 = state.wire50 & ~state.wire0;
		state.wire189 = state.wire135 & state.wire62;

		state.wire189 = state.wire189 & ~state.wire149;
		state.wire190 = state.wire149 | state.wire62;
		state.wire190 = state.wire66 ^ state.wire190;
		state.wire66 = state.wire135 & state.wire62;
		state.wire62 = state.wire62 & state.wire149;
		state.wire191 = state.wire139 & ~state.wire0;
		state.wire191 = state.wire39 & ~state.wire191;
		// wire192 = wire0 ^ wire50 is kept for several later combinations. This holds only while
		// wire0 and wire50 are unchanged.
		state.wire192 = state.wire0 ^ state.wire50;
		state.wire193 = state.wire192 & ~state.wire149;

		state.wire194 = state.wire135 & ~state.wire192;
		state.wire194 = state.wire50 ^ state.wire194;
		state.wire62 = state.wire194 ^ state.wire62;
		state.wire62 = state.wire22 | state.wire62;
		state.wire62 = state.wire116 ^ state.wire62;
		state.wire66 = state.wire192 ^ state.wire66;
		state.wire193 = state.wire66 ^ state.wire193;

		state.wire193 = state.wire193 & ~state.wire22;
		state.wire66 = state.wire127 & ~state.wire0;
		state.wire66 = state.wire57 ^ state.wire66;
		state.wire66 = state.wire105 & state.wire66;
		state.wire66 = state.wire40 ^ state.wire66;
		state.wire75 = state.wire66 ^ state.wire75;
		state.wire75 = state.wire10 | state.wire75;
		// wire57 is narrowed to wire57 & ~wire0. Every earlier read of the unnarrowed wire57 in
		// this group comes before this step.
		state.wire57 = state.wire57 & ~state.wire0;

		state.wire77 = state.wire57 ^ state.wire77;
		state.wire71 = state.wire0 | state.wire71;
		state.wire71 = state.wire135 ^ state.wire71;
		state.wire66 = state.wire71 | state.wire105;
		state.wire66 = state.wire40 ^ state.wire66;
		state.wire191 = state.wire66 ^ state.wire191;
		state.wire75 = state.wire191 ^ state.wire75;

		state.wire37 = state.wire75 ^ state.wire37;
		state.wire145 = state.wire71 ^ state.wire145;
		state.wire127 = state.wire127 & ~state.wire0;
		state.wire127 = state.wire135 ^ state.wire127;
		state.wire170 = state.wire127 ^ state.wire170;
		state.wire127 = state.wire127 & ~state.wire105;
		state.wire127 = state.wire101 ^ state.wire127;
		state.wire147 = state.wire127 ^ state.wire147;
		state.wire147 = state.wire10 | state.wire147;
		// wire127 is reused for wire0 & wire50. wire135 & ~wire127 is then built three times, for
		// wire43 and twice for wire120.
		state.wire127 = state.wire0 & state.wire50;
		state.wire101 = state.wire149 | state.wire127;
		state.wire101 = state.wire43 ^ state.wire101;
		state.wire101 = state.wire22 | state.wire101;

		state.wire120 = state.wire127 ^ state.wire120;
		state.wire43 = state.wire135 & state.wire127;
		state.wire71 = state.wire22 | state.wire43;
		state.wire101 = state.wire43 ^ state.wire101;
		state.wire43 = state.wire135 & ~state.wire127;
		state.wire43 = state.wire0 ^ state.wire43;
		state.wire43 = state.wire43 & ~state.wire149;
		state.wire43 = state.wire120 ^ state.wire43;
		state.wire120 = state.wire135 & ~state.wire127;
		state.wire120 = state.wire149 | state.wire120;
		state.wire120 = state.wire192 ^ state.wire120;
		state.wire71 = state.wire120 ^ state.wire71;
		state.wire172 = state.wire127 ^ state.wire172;
		state.wire120 = state.wire135 & ~state.wire127;
		state.wire120 = state.wire50 ^ state.wire120;
		state.wire189 = state.wire120 ^ state.wire189;
		state.wire189 = state.wire189 & ~state.wire22;
		state.wire189 = state.wire190 ^ state.wire189;
		state.wire127 = state.wire50 & ~state.wire127;
		state.wire127 = state.wire135 & ~state.wire127;
		state.wire127 = state.wire175 ^ state.wire127;
		state.wire127 = state.wire149 & ~state.wire127;
		// wire175 = (wire135 & wire0) ^ wire0 = wire0 & ~wire135.
		state.wire175 = state.wire135 & state.wire0;
		state.wire175 = state.wire0 ^ state.wire175;
		state.wire175 = state.wire175 & ~state.wire149;
		state.wire175 = state.wire172 ^ state.wire175;
		// wire172 = (wire135 & ~wire0) ^ wire135 = wire135 & wire0. For example, (1100 & 0101) ^
		// 1100 = 0100 ^ 1100 = 1000 = 1100 & 1010.
		state.wire172 = state.wire135 & ~state.wire0;
		state.wire172 = state.wire135 ^ state.wire172;
		// wire50 is overwritten here. All the wire0 and wire50 combinations above had to read it
		// first.
		state.wire50 = state.wire172 & ~state.wire105;
		state.wire50 = state.wire148 ^ state.wire50;
		state.wire50 = state.wire39 & ~state.wire50;
		state.wire50 = state.wire188 ^ state.wire50;
		state.wire147 = state.wire50 ^ state.wire147;
		// XOR-ed with wire20, which still holds its entry value. wire20 is reassigned only further
		// down.
		state.wire147 = state.wire147 ^ state.wire20;
		state.wire172 = state.wire105 & state.wire172;
		state.wire172 = state.wire130 ^ state.wire172;
		state.wire172 = state.wire39 & state.wire172;
		state.wire172 = state.wire170 ^ state.wire172;
		state.wire172 = state.wire172 & ~state.wire10;
		state.wire172 = state.wire104 ^ state.wire172;
		// Folds into wire56 and then stores the complement, so the result equals ~wire172 ^ old
		// wire56.
		state.wire56 = state.wire172 ^ state.wire56;
		state.wire56 = ~state.wire56;
		// wire118 is masked by ~wire0 and XOR-ed with wire26, then folded into wire154.
		state.wire118 = state.wire118 & ~state.wire0;
		state.wire118 = state.wire26 ^ state.wire118;
		state.wire154 = state.wire118 ^ state.wire154;
		state.wire154 = state.wire39 & ~state.wire154;
		state.wire154 = state.wire145 ^ state.wire154;
		// wire145 = wire192 ^ (wire135 & wire0). wire145's previous value was already folded into
		// wire154 on the step above.
		state.wire145 = state.wire135 & state.wire0;
		state.wire145 = state.wire192 ^ state.wire145;
		state.wire127 = state.wire145 ^ state.wire127;
		state.wire169 = state.wire127 ^ state.wire169;

		state.wire103 = state.wire145 ^ state.wire103;
		state.wire103 = state.wire103 & ~state.wire22;
		state.wire103 = state.wire175 ^ state.wire103;
		// wire149 is overwritten here, after its last read as an input in this group.
		state.wire149 = state.wire145 & ~state.wire149;
		state.wire149 = state.wire194 ^ state.wire149;
		state.wire149 = state.wire22 | state.wire149;
		state.wire149 = state.wire43 ^ state.wire149;
		// wire0 is rebuilt from wire139 ^ wire0 and runs through a chain that ends in the fold
		// into wire134. Further down, wire0 is reused as a plain temporary.
		state.wire0 = state.wire139 ^ state.wire0;

		state.wire0 = state.wire105 & ~state.wire0;
		state.wire0 = state.wire57 ^ state.wire0;
		state.wire0 = state.wire39 & state.wire0;
		state.wire0 = state.wire77 ^ state.wire0;
		state.wire0 = state.wire10 | state.wire0;
		state.wire0 = state.wire154 ^ state.wire0;
		state.wire134 = state.wire0 ^ state.wire134;
		state.wire136 = state.wire61 & ~state.wire136;
		state.wire81 = state.wire61 & ~state.wire81;

		state.wire81 = state.wire13 ^ state.wire81;
		state.wire81 = state.wire5 | state.wire81;
		state.wire81 = state.wire98 ^ state.wire81;
		state.wire81 = state.wire1 & ~state.wire81;
		// wire98 = wire61 & ~wire13. wire0 is then reused to hold wire61 ^ (wire98 & ~wire49),
		// which is folded into wire51.
		state.wire98 = state.wire61 & ~state.wire13;
		state.wire0 = state.wire98 & ~state.wire49;
		state.wire0 = state.wire61 ^ state.wire0;
		state.wire51 = state.wire0 ^ state.wire51;
		state.wire51 = state.wire1 & ~state.wire51;
		state.wire98 = state.wire49 | state.wire98;
		state.wire16 = state.wire61 & state.wire16;
		state.wire16 = state.wire20 ^ state.wire16;
		state.wire16 = state.wire16 & state.wire49;
		// wire20 is overwritten here, after its entry value has been read by every earlier step
		// that needs it.
		state.wire20 = state.wire61 & ~state.wire155;
		state.wire20 = state.wire13 ^ state.wire20;
		state.wire20 = state.wire49 | state.wire20;
		state.wire20 = state.wire94 ^ state.wire20;
		state.wire20 = state.wire5 | state.wire20;
		state.wire20 = state.wire68 ^ state.wire20;
		state.wire81 = state.wire20 ^ state.wire81;
		// Folds into wire47 and keeps the complement in wire81, whose previous value was folded
		// into wire81's chain just above.
		state.wire47 = state.wire81 ^ state.wire47;
		state.wire81 = ~state.wire47;
		state.wire155 = state.wire155 ^ state.wire61;
		state.wire98 = state.wire155 ^ state.wire98;
		state.wire110 = state.wire61 & ~state.wire110;
		state.wire110 = state.wire78 ^ state.wire110;
		// Folds into wire31. In this group, wire31 gates wire187, wire90, wire44, wire125, wire85,
		// wire163, wire74 and wire138 through AND or AND-NOT.
		state.wire31 = state.wire110 ^ state.wire31;
		state.wire187 = state.wire31 & ~state.wire187;
		state.wire187 = state.wire142 ^ state.wire187;
		state.wire90 = state.wire31 & ~state.wire90;
		state.wire90 = state.wire92 ^ state.wire90;
		state.wire90 = state.wire4 & state.wire90;
		state.wire44 = state.wire31 & state.wire44;
		state.wire44 = state.wire126 ^ state.wire44;
		state.wire90 = state.wire44 ^ state.wire90;
		// wire55 receives wire90 ^ wire55 and is then complemented. The same fold-then-complement
		// pattern is applied to wire48, wire13, wire161 and wire129 further down.
		state.wire55 = state.wire90 ^ state.wire55;

		state.wire55 = ~state.wire55;
		state.wire125 = state.wire31 & state.wire125;
		state.wire125 = state.wire119 ^ state.wire125;
		state.wire85 = state.wire31 & state.wire85;
		state.wire85 = state.wire33 ^ state.wire85;
		state.wire85 = state.wire4 & ~state.wire85;
		state.wire85 = state.wire187 ^ state.wire85;
		// wire2 is a fold without complement. Later folds such as wire41 and wire30 also have no
		// complement, unlike wire55 and wire48.
		state.wire2 = state.wire85 ^ state.wire2;

		state.wire163 = state.wire31 & ~state.wire163;
		state.wire163 = state.wire180 ^ state.wire163;
		state.wire74 = state.wire31 & ~state.wire74;
		state.wire74 = state.wire60 ^ state.wire74;
		state.wire74 = state.wire74 & state.wire4;
		state.wire74 = state.wire163 ^ state.wire74;
		state.wire112 = state.wire74 ^ state.wire112;
		state.wire138 = state.wire31 & state.wire138;
		state.wire138 = state.wire131 ^ state.wire138;
		state.wire138 = state.wire4 & ~state.wire138;
		state.wire138 = state.wire125 ^ state.wire138;
		state.wire48 = state.wire138 ^ state.wire48;
		state.wire48 = ~state.wire48;

		state.wire102 = state.wire61 & state.wire102;
		state.wire102 = state.wire11 ^ state.wire102;
		// Folds into wire42, which gates wire156, wire27, wire114, wire144, wire99, wire141,
		// wire181 and wire183 in this group.
		state.wire42 = state.wire102 ^ state.wire42;
		state.wire156 = state.wire42 & ~state.wire156;
		state.wire156 = state.wire72 ^ state.wire156;
		state.wire27 = state.wire42 & state.wire27;
		state.wire27 = state.wire32 ^ state.wire27;
		state.wire27 = state.wire47 | state.wire27;

		state.wire114 = state.wire42 & ~state.wire114;
		state.wire114 = state.wire146 ^ state.wire114;
		state.wire114 = state.wire114 & ~state.wire47;
		state.wire144 = state.wire42 & ~state.wire144;
		state.wire144 = state.wire177 ^ state.wire144;
		state.wire27 = state.wire144 ^ state.wire27;
		state.wire13 = state.wire27 ^ state.wire13;
		state.wire13 = ~state.wire13;

		state.wire99 = state.wire42 & ~state.wire99;
		state.wire99 = state.wire7 ^ state.wire99;
		state.wire141 = state.wire42 & state.wire141;
		state.wire141 = state.wire165 ^ state.wire141;
		state.wire141 = state.wire47 | state.wire141;
		state.wire141 = state.wire156 ^ state.wire141;
		state.wire161 = state.wire141 ^ state.wire161;
		state.wire161 = ~state.wire161;

		state.wire181 = state.wire42 & ~state.wire181;
		state.wire181 = state.wire34 ^ state.wire181;
		state.wire114 = state.wire181 ^ state.wire114;
		state.wire41 = state.wire114 ^ state.wire41;
		state.wire183 = state.wire42 & state.wire183;
		state.wire183 = state.wire166 ^ state.wire183;
		state.wire183 = state.wire47 | state.wire183;

		state.wire183 = state.wire99 ^ state.wire183;
		state.wire30 = state.wire183 ^ state.wire30;
		// wire183 is reused for (wire61 & ~wire100) ^ wire100, which reduces to wire61 | wire100.
		state.wire183 = state.wire61 & ~state.wire100;
		state.wire183 = state.wire100 ^ state.wire183;
		state.wire176 = state.wire183 ^ state.wire176;
		state.wire176 = state.wire176 & ~state.wire5;
		state.wire176 = state.wire73 ^ state.wire176;
		state.wire176 = state.wire1 & ~state.wire176;
		state.wire16 = state.wire183 ^ state.wire16;
		state.wire16 = state.wire5 | state.wire16;
		state.wire16 = state.wire113 ^ state.wire16;
		state.wire176 = state.wire16 ^ state.wire176;

		// Folds into wire54. wire54 | wire4 is computed three times and wire76 & ~wire54 also
		// three times below, because wire4 and wire76 keep their values across this group.
		state.wire54 = state.wire176 ^ state.wire54;
		state.wire176 = state.wire35 ^ state.wire54;
		state.wire16 = state.wire54 | state.wire3;
		state.wire16 = state.wire58 ^ state.wire16;
		state.wire16 = state.wire179 | state.wire16;
		state.wire113 = state.wire54 | state.wire4;
		state.wire113 = state.wire58 ^ state.wire113;
		state.wire19 = state.wire113 ^ state.wire19;
		state.wire113 = state.wire76 & ~state.wire54;
		state.wire173 = state.wire113 ^ state.wire173;
		state.wire173 = state.wire164 | state.wire173;

		state.wire73 = state.wire54 | state.wire76;
		state.wire73 = state.wire4 ^ state.wire73;
		state.wire100 = state.wire58 & ~state.wire54;
		state.wire3 = state.wire54 | state.wire3;
		state.wire3 = state.wire35 ^ state.wire3;
		state.wire99 = state.wire179 | state.wire3;
		state.wire157 = state.wire3 ^ state.wire157;
		state.wire157 = state.wire164 | state.wire157;

		state.wire47 = state.wire153 & ~state.wire54;
		state.wire47 = state.wire47 & ~state.wire179;
		state.wire47 = state.wire164 | state.wire47;
		state.wire166 = state.wire54 | state.wire4;
		state.wire166 = state.wire96 ^ state.wire166;
		state.wire96 = state.wire76 & ~state.wire54;
		// wire96 = wire76 ^ (wire76 & ~wire54) = wire76 & wire54, by a ^ (a & ~b) = a & b.
		state.wire96 = state.wire76 ^ state.wire96;
		state.wire96 = state.wire179 | state.wire96;
		state.wire114 = state.wire4 & ~state.wire54;
		state.wire96 = state.wire114 ^ state.wire96;
		// wire114 = (wire54 | wire4) ^ wire4 = wire54 & ~wire4. For example, (1100 | 1010) ^ 1010
		// = 1110 ^ 1010 = 0100.
		state.wire114 = state.wire54 | state.wire4;
		state.wire114 = state.wire4 ^ state.wire114;
		state.wire114 = state.wire114 & ~state.wire179;
		state.wire114 = state.wire100 ^ state.wire114;

		// wire100 = (wire109 & ~wire54) ^ wire109 = wire109 & wire54.
		state.wire100 = state.wire109 & ~state.wire54;
		state.wire100 = state.wire109 ^ state.wire100;
		state.wire181 = state.wire179 | state.wire100;
		state.wire181 = state.wire176 ^ state.wire181;
		state.wire176 = state.wire35 & ~state.wire54;
		state.wire176 = state.wire4 ^ state.wire176;
		state.wire16 = state.wire176 ^ state.wire16;
		state.wire47 = state.wire16 ^ state.wire47;
		state.wire176 = state.wire179 & state.wire176;
		state.wire176 = state.wire113 ^ state.wire176;
		state.wire157 = state.wire176 ^ state.wire157;
		state.wire157 = state.wire157 & ~state.wire46;
		// wire35 is overwritten here and later set to ~wire54. Every use of its earlier value in
		// this group comes first.
		state.wire35 = state.wire54 | state.wire35;
		state.wire35 = state.wire76 ^ state.wire35;
		state.wire99 = state.wire35 ^ state.wire99;
		state.wire35 = state.wire54 | state.wire76;
		state.wire35 = state.wire35 & ~state.wire179;
		state.wire35 = state.wire3 ^ state.wire35;
		state.wire35 = state.wire164 | state.wire35;
		state.wire35 = state.wire114 ^ state.wire35;
		state.wire157 = state.wire35 ^ state.wire157;
		// XOR-ed with wire61 as updated by its earlier fold. The result is then complemented.
		state.wire157 = state.wire157 ^ state.wire61;
		state.wire157 = ~state.wire157;
		state.wire35 = ~state.wire54;
		state.wire114 = state.wire76 & ~state.wire54;
		state.wire114 = state.wire153 ^ state.wire114;
		state.wire153 = state.wire179 | state.wire114;
		state.wire153 = state.wire100 ^ state.wire153;
		state.wire153 = state.wire153 & ~state.wire164;
		state.wire153 = state.wire19 ^ state.wire153;
		state.wire114 = state.wire114 & ~state.wire179;
		state.wire114 = state.wire166 ^ state.wire114;
		state.wire114 = state.wire114 & ~state.wire164;
		state.wire114 = state.wire181 ^ state.wire114;
		state.wire181 = state.wire109 & ~state.wire54;
		state.wire181 = state.wire58 ^ state.wire181;
		state.wire162 = state.wire181 ^ state.wire162;
		state.wire162 = state.wire164 | state.wire162;

		state.wire162 = state.wire96 ^ state.wire162;
		state.wire162 = state.wire46 | state.wire162;
		state.wire162 = state.wire153 ^ state.wire162;
		state.wire21 = state.wire162 ^ state.wire21;
		// wire179 is overwritten with wire181 & ~wire179, after its last use as an OR mask in the
		// steps above.
		state.wire179 = state.wire181 & ~state.wire179;
		state.wire179 = state.wire73 ^ state.wire179;
		state.wire173 = state.wire179 ^ state.wire173;
		state.wire173 = state.wire173 & ~state.wire46;
		state.wire173 = state.wire114 ^ state.wire173;
		// wire121 receives its second fold, this time from wire173. The first fold's value was
		// what all the intermediate steps read.
		state.wire121 = state.wire173 ^ state.wire121;
		state.wire76 = state.wire54 | state.wire76;
		state.wire76 = state.wire109 ^ state.wire76;
		state.wire123 = state.wire76 ^ state.wire123;
		state.wire123 = state.wire123 & ~state.wire164;
		state.wire123 = state.wire99 ^ state.wire123;
		state.wire123 = state.wire46 | state.wire123;
		state.wire123 = state.wire47 ^ state.wire123;
		state.wire129 = state.wire123 ^ state.wire129;
		state.wire129 = ~state.wire129;
		// wire183 still holds wire61 | wire100, computed before wire100 was reassigned. It is
		// widened with wire49 and masked by ~wire5.
		state.wire183 = state.wire49 | state.wire183;

		state.wire183 = state.wire183 & ~state.wire5;
		state.wire183 = state.wire98 ^ state.wire183;
		state.wire51 = state.wire183 ^ state.wire51;
		// Folds into wire6. The new wire6 then gates wire193, wire137, wire152, wire159, wire103,
		// wire86, wire59, wire62, wire8, wire151 and wire101.
		state.wire6 = state.wire51 ^ state.wire6;
		state.wire193 = state.wire6 | state.wire193;
		state.wire193 = state.wire149 ^ state.wire193;
		state.wire18 = state.wire193 ^ state.wire18;
		state.wire137 = state.wire6 & ~state.wire137;
		state.wire137 = state.wire12 ^ state.wire137;
		// Masks with wire164, which here holds the value it received after the wire88 chain.
		// wire164 is not overwritten until further down.
		state.wire137 = state.wire164 & ~state.wire137;
		state.wire152 = state.wire6 & state.wire152;
		state.wire152 = state.wire79 ^ state.wire152;
		state.wire152 = state.wire152 & ~state.wire164;

		state.wire159 = state.wire6 & state.wire159;
		state.wire159 = state.wire164 | state.wire159;
		state.wire103 = state.wire103 | state.wire6;
		state.wire103 = state.wire169 ^ state.wire103;
		state.wire89 = state.wire103 ^ state.wire89;
		state.wire86 = state.wire6 & ~state.wire86;
		state.wire86 = state.wire23 ^ state.wire86;
		state.wire152 = state.wire86 ^ state.wire152;
		state.wire83 = state.wire152 ^ state.wire83;
		state.wire83 = ~state.wire83;
		state.wire137 = state.wire86 ^ state.wire137;
		// XOR-ed with wire5 before wire5 is reassigned below, then complemented.
		state.wire137 = state.wire137 ^ state.wire5;
		state.wire137 = ~state.wire137;
		state.wire59 = state.wire6 & state.wire59;
		state.wire59 = state.wire185 ^ state.wire59;
		state.wire159 = state.wire59 ^ state.wire159;

		state.wire29 = state.wire159 ^ state.wire29;
		state.wire62 = state.wire62 & ~state.wire6;
		state.wire62 = state.wire189 ^ state.wire62;
		state.wire67 = state.wire62 ^ state.wire67;
		state.wire8 = state.wire6 & ~state.wire8;
		state.wire8 = state.wire128 ^ state.wire8;
		// wire164 is reused as wire8 & ~wire164. This is its last read as that earlier value, and
		// the result is XOR-ed with wire151 before the fold into wire84.
		state.wire164 = state.wire8 & ~state.wire164;
		state.wire151 = state.wire6 & ~state.wire151;
		state.wire151 = state.wire80 ^ state.wire151;
		state.wire164 = state.wire151 ^ state.wire164;
		state.wire84 = state.wire164 ^ state.wire84;

		state.wire101 = state.wire101 & ~state.wire6;
		state.wire101 = state.wire71 ^ state.wire101;
		// XOR-ed with wire49, which still holds its entry value. wire49 is reassigned only below.
		state.wire101 = state.wire101 ^ state.wire49;
		state.wire101 = ~state.wire101;
		state.wire171 = state.wire61 & state.wire171;
		state.wire171 = state.wire186 ^ state.wire171;
		state.wire186 = state.wire171 & ~state.wire49;

		state.wire186 = state.wire136 ^ state.wire186;
		// wire5 becomes wire186 & ~wire5 and is then XOR-ed with wire171. Both steps need the
		// wire5 value that the earlier XOR into wire137 also read.
		state.wire5 = state.wire186 & ~state.wire5;
		state.wire171 = state.wire49 | state.wire171;
		state.wire171 = state.wire38 ^ state.wire171;
		state.wire5 = state.wire171 ^ state.wire5;
		state.wire91 = state.wire5 ^ state.wire91;

		// Folds into wire140, which in the final group combines with wire108, wire93, wire122,
		// wire24, wire36, wire15 and wire158.
		state.wire140 = state.wire91 ^ state.wire140;
		state.wire91 = state.wire108 & ~state.wire140;
		state.wire95 = state.wire95 & ~state.wire140;
		state.wire95 = state.wire24 ^ state.wire95;
		state.wire95 = state.wire95 & state.wire122;
		state.wire5 = state.wire93 & state.wire140;
		state.wire171 = state.wire5 & ~state.wire122;
		state.wire171 = state.wire108 & state.wire171;
		state.wire171 = state.wire132 & ~state.wire171;

		state.wire38 = state.wire15 & ~state.wire140;
		state.wire38 = state.wire24 ^ state.wire38;
		// wire49 = wire122 | wire140. wire186 reads that value before wire49 is widened with
		// wire108 on the following step.
		state.wire49 = state.wire122 | state.wire140;
		state.wire186 = state.wire49 & ~state.wire108;
		state.wire49 = state.wire49 | state.wire108;
		state.wire136 = state.wire24 & ~state.wire140;
		state.wire136 = state.wire69 ^ state.wire136;
		state.wire136 = state.wire122 & ~state.wire136;

		state.wire61 = state.wire36 & ~state.wire140;
		state.wire61 = state.wire24 ^ state.wire61;
		state.wire61 = state.wire122 | state.wire61;
		state.wire61 = state.wire158 ^ state.wire61;
		state.wire61 = state.wire42 & ~state.wire61;
		// wire71 = (wire140 | wire24) ^ wire158. The same OR, wire140 | wire24, is rebuilt later
		// for wire38.
		state.wire71 = state.wire140 | state.wire24;
		state.wire71 = state.wire158 ^ state.wire71;
		state.wire164 = state.wire71 & ~state.wire122;
		state.wire164 = state.wire38 ^ state.wire164;

		state.wire95 = state.wire71 ^ state.wire95;
		state.wire61 = state.wire95 ^ state.wire61;
		// wire95 is reused for wire93 & ~wire140. Its previous value was folded into wire61 on the
		// step above.
		state.wire95 = state.wire93 & ~state.wire140;
		state.wire71 = state.wire95 & ~state.wire122;
		state.wire71 = state.wire5 ^ state.wire71;
		state.wire91 = state.wire71 ^ state.wire91;
		state.wire71 = state.wire108 & state.wire95;
		state.wire38 = state.wire95 & ~state.wire122;
		state.wire184 = state.wire38 ^ state.wire184;
		state.wire184 = state.wire132 & state.wire184;
		state.wire184 = state.wire186 ^ state.wire184;
		state.wire184 = state.wire184 & ~state.wire64;
		// wire95 becomes the three-way XOR wire93 & ~wire140, wire122 and wire108.
		state.wire95 = state.wire95 ^ state.wire122;
		state.wire95 = state.wire95 ^ state.wire108;
		state.wire186 = state.wire140 | state.wire158;
		state.wire186 = state.wire24 ^ state.wire186;
		state.wire38 = state.wire140 | state.wire24;
		state.wire38 = state.wire17 ^ state.wire38;

		state.wire38 = state.wire38 & ~state.wire122;
		state.wire151 = state.wire140 | state.wire36;
		state.wire151 = state.wire24 ^ state.wire151;
		state.wire151 = state.wire122 & ~state.wire151;
		state.wire151 = state.wire158 ^ state.wire151;
		state.wire151 = state.wire42 & state.wire151;
		state.wire80 = state.wire140 & ~state.wire122;
		state.wire80 = state.wire5 ^ state.wire80;
		state.wire17 = state.wire17 & ~state.wire140;
		state.wire17 = state.wire122 | state.wire17;
		state.wire17 = state.wire186 ^ state.wire17;
		state.wire151 = state.wire17 ^ state.wire151;
		state.wire158 = state.wire140 | state.wire158;
		state.wire158 = state.wire36 ^ state.wire158;
		state.wire38 = state.wire158 ^ state.wire38;
		state.wire38 = state.wire42 & state.wire38;
		state.wire38 = state.wire164 ^ state.wire38;
		// wire164 = wire61 ^ (wire38 & wire124) is folded into wire9. wire38 is then widened with
		// OR over wire124 for the fold into wire97, so the AND has to be computed first.
		state.wire164 = state.wire38 & state.wire124;
		state.wire164 = state.wire61 ^ state.wire164;
		state.wire9 = state.wire164 ^ state.wire9;
		state.wire38 = state.wire124 | state.wire38;
		state.wire38 = state.wire61 ^ state.wire38;
		state.wire97 = state.wire38 ^ state.wire97;
		state.wire136 = state.wire158 ^ state.wire136;
		state.wire136 = state.wire42 & ~state.wire136;
		// wire158 = wire122 | wire140, the value wire49 held before it was widened with wire108.
		state.wire158 = state.wire122 | state.wire140;
		// wire38 ends as the complement of wire140.
		state.wire38 = ~state.wire140;
	}
}

/*
 * Runs one fixed sequence of bitwise AND, AND-NOT, OR and XOR steps over the fields of a
 * BitsliceState and updates them in place. Each field holds many independent one-bit lanes, one
 * per bit position, so every step applies the same gate to all lanes at once and no bit ever moves
 * to another position. The round keeps the state object given to its constructor, and that object
 * is the only thing transform changes. Many fields act in turn as scratch wires and as results, so
 * the order of the statements decides which value each read sees.
 */
package unnamed;

/* One fixed step of a bitsliced boolean circuit over the shared state words.
 * The byte arrays passed to transform are neither read nor written.
 */
final class BitslicedSboxRound implements ByteTransform {

	/**
	 * Held by reference, so whoever else holds the same BitsliceState sees every update that
	 * transform makes.
	 */
	final BitsliceState state;
	
	/**
	 * The state is stored without any check; a null state makes transform throw a
	 * NullPointerException at its first field access.
	 */
	BitslicedSboxRound(BitsliceState state) {
		this.state = state;
	}

	/**
	 * Straight-line code with no branches, loops or table lookups, so every call performs the same
	 * operations whatever the bit values are. Many results are XORed into fields from their own
	 * earlier values, so each call depends on the whole state left by the calls before it.
	 */
	@Override
	public void transform(final byte[] inp, byte[] out) {
		// Clears every wire67 lane where wire34 is set. wire34 is rebuilt much further down, so
		// this read sees the value the state held on entry.
		state.wire67 = state.wire67 & ~state.wire34;
		state.wire67 = state.wire139 ^ state.wire67;
		state.wire67 = state.wire105 | state.wire67;
		// The four steps chain one gate after another on wire67. For a lane with wire34=0,
		// wire139=1, wire105=0, wire69=1 and wire67=1, the value goes 1, then 0, then 0, then 1.
		state.wire67 = state.wire69 ^ state.wire67;
		// Folds the chained result into wire64 by XOR and then into wire45, so both updates depend
		// on the entry values of wire64 and wire45.
		state.wire64 = state.wire67 ^ state.wire64;
		state.wire45 = state.wire64 ^ state.wire45;
		// wire2 and wire114 are their entry values here. wire2 is reassigned much later, so this
		// read has to stay above that point.
		state.wire114 = state.wire2 | state.wire114;
		state.wire114 = state.wire94 ^ state.wire114;
		state.wire114 = state.wire114 | state.wire34;
		state.wire114 = state.wire152 ^ state.wire114;
		state.wire96 = state.wire114 ^ state.wire96;
		// ANDing with wire10 zeroes the wire96 lanes where wire10 is clear, and wire141 is then
		// XORed in. wire10 still holds its entry value at this point.
		state.wire96 = state.wire10 & state.wire96;
		state.wire96 = state.wire141 ^ state.wire96;
		// wire43 takes its final value for the round here and is read again only near the end,
		// where it masks several terms.
		state.wire43 = state.wire96 ^ state.wire43;
		// wire116 and wire78 are XORed into wire30, which is one of the main operands of the
		// following block until wire30 is rebuilt further down.
		state.wire78 = state.wire116 ^ state.wire78;
		state.wire30 = state.wire78 ^ state.wire30;
		// wire78 is now reused as scratch. Its entry value was consumed just above, and nothing
		// later needs the old wire78.
		state.wire78 = state.wire30 & state.wire0;
		state.wire116 = state.wire62 & ~state.wire78;
		state.wire96 = state.wire62 & state.wire78;
		state.wire141 = state.wire62 & state.wire78;
		state.wire141 = state.wire54 & ~state.wire141;
		state.wire114 = state.wire54 & state.wire78;
		// Because wire78 is wire30 AND wire0, wire0 AND NOT wire78 equals wire0 AND NOT wire30. A
		// lane with wire0=1 and wire30=1 gives wire78=1 and so 0 here, while wire0=1 and wire30=0
		// gives 1.
		state.wire152 = state.wire0 & ~state.wire78;
		// The term wire62 AND NOT wire152 feeds four wires. wire152 itself is overwritten with
		// that term last, after the other three have read the unchanged value.
		state.wire94 = state.wire62 & ~state.wire152;
		state.wire64 = state.wire62 & ~state.wire152;
		state.wire64 = state.wire30 ^ state.wire64;
		state.wire67 = state.wire62 & ~state.wire152;
		state.wire67 = state.wire78 ^ state.wire67;
		state.wire67 = state.wire67 | state.wire54;
		state.wire152 = state.wire62 & ~state.wire152;
		// This block builds a set of wires from wire30, wire160, wire163, wire108 and wire59,
		// masked by wire38 and wire6. wire38 is never assigned in this round, so it keeps its
		// entry value throughout.
		state.wire69 = state.wire30 | state.wire160;
		state.wire69 = state.wire163 ^ state.wire69;
		state.wire69 = state.wire69 ^ state.wire38;
		state.wire139 = state.wire108 & ~state.wire30;
		state.wire139 = state.wire139 & state.wire38;
		state.wire139 = state.wire163 ^ state.wire139;
		// Masking with NOT wire6 before the XOR with wire69 means that lanes where wire6 is set
		// simply take wire69, while the other lanes take wire69 XOR the masked term.
		state.wire139 = state.wire139 & ~state.wire6;
		state.wire139 = state.wire69 ^ state.wire139;
		state.wire69 = state.wire160 & ~state.wire30;
		state.wire69 = state.wire59 ^ state.wire69;
		state.wire69 = state.wire69 & state.wire38;
		// wire97 holds wire30 OR wire0 for the next few steps, up to the point where it is rebound
		// from wire116.
		state.wire97 = state.wire30 | state.wire0;
		state.wire87 = state.wire62 & ~state.wire97;
		// XORing wire97 with wire62 AND NOT wire97 gives wire97 OR wire62, because the two terms
		// never share a set lane. For example, wire97=0 and wire62=1 yields 1.
		state.wire87 = state.wire97 ^ state.wire87;
		state.wire87 = state.wire54 & ~state.wire87;
		state.wire111 = state.wire62 & state.wire97;
		state.wire111 = state.wire30 ^ state.wire111;
		// wire114 was set to wire54 AND wire78 a few steps back. It now absorbs wire111 before
		// being ORed with wire38.
		state.wire114 = state.wire111 ^ state.wire114;
		state.wire114 = state.wire38 | state.wire114;
		state.wire111 = state.wire54 & state.wire111;
		state.wire162 = state.wire97 | state.wire54;
		// wire116 must be updated before wire97 is reassigned from it in the next step, and this
		// step still reads the old wire97, so the two steps cannot swap.
		state.wire116 = state.wire97 ^ state.wire116;
		state.wire97 = state.wire116 ^ state.wire54;
		state.wire18 = state.wire30 & ~state.wire0;
		state.wire152 = state.wire18 ^ state.wire152;
		state.wire152 = state.wire152 & ~state.wire54;
		state.wire152 = state.wire153 ^ state.wire152;
		state.wire130 = state.wire18 ^ state.wire62;
		state.wire111 = state.wire130 ^ state.wire111;
		state.wire130 = state.wire18 & ~state.wire54;
		state.wire130 = state.wire116 ^ state.wire130;
		state.wire130 = state.wire38 | state.wire130;
		state.wire96 = state.wire18 ^ state.wire96;
		state.wire116 = state.wire62 & state.wire18;
		state.wire116 = state.wire78 ^ state.wire116;
		state.wire116 = state.wire54 & ~state.wire116;
		state.wire116 = state.wire96 ^ state.wire116;
		state.wire116 = state.wire116 & ~state.wire38;
		state.wire116 = state.wire97 ^ state.wire116;
		state.wire18 = state.wire62 & state.wire18;
		// wire97 now holds wire30 XOR wire0. The value it got from wire116 just above was read
		// only by the wire116 refinement in between.
		state.wire97 = state.wire30 ^ state.wire0;
		state.wire18 = state.wire97 ^ state.wire18;
		state.wire67 = state.wire18 ^ state.wire67;
		state.wire67 = state.wire67 & ~state.wire38;
		state.wire96 = state.wire62 & state.wire97;
		state.wire96 = state.wire78 ^ state.wire96;
		state.wire99 = state.wire62 & ~state.wire97;
		state.wire99 = state.wire78 ^ state.wire99;
		state.wire78 = state.wire60 & ~state.wire30;
		// wire60 XOR (wire60 AND NOT wire30) leaves wire60 AND wire30. With wire60=1 and wire30=0,
		// the two terms cancel to 0. wire60 is still its entry value here.
		state.wire78 = state.wire60 ^ state.wire78;
		state.wire78 = state.wire78 & state.wire38;
		state.wire78 = state.wire30 ^ state.wire78;
		state.wire78 = state.wire78 & ~state.wire6;
		// The XOR, mask, XOR sequence acts as a selector on wire6. Lanes with wire6 set end up
		// with wire30, and lanes with wire6 clear end up with the wire38-masked term built just
		// above.
		state.wire78 = state.wire30 ^ state.wire78;
		// wire14 is its entry value here. It is rebuilt further down, and reads after that point
		// see the new value.
		state.wire78 = state.wire14 & ~state.wire78;
		// wire147 is wire0 AND NOT wire30, so it never shares a set lane with wire18, which was
		// formed as wire30 AND NOT wire0.
		state.wire147 = state.wire0 & ~state.wire30;
		state.wire144 = state.wire62 & state.wire147;
		state.wire66 = state.wire54 & ~state.wire144;
		state.wire66 = state.wire64 ^ state.wire66;
		state.wire66 = state.wire38 | state.wire66;
		state.wire66 = state.wire111 ^ state.wire66;
		state.wire144 = state.wire54 & state.wire144;
		state.wire144 = state.wire99 ^ state.wire144;
		// wire99 starts from wire62 AND wire147, the same term wire144 began with. That term is
		// formed again here because wire144 has been changed in between.
		state.wire99 = state.wire62 & state.wire147;
		state.wire99 = state.wire97 ^ state.wire99;
		state.wire141 = state.wire99 ^ state.wire141;
		state.wire141 = state.wire38 | state.wire141;
		state.wire99 = state.wire62 & state.wire147;
		state.wire99 = state.wire147 ^ state.wire99;
		state.wire99 = state.wire54 & state.wire99;
		state.wire99 = state.wire18 ^ state.wire99;
		state.wire130 = state.wire99 ^ state.wire130;
		// wire46 gates the combination, so after the next XOR the lanes where wire46 is clear
		// carry only wire66.
		state.wire130 = state.wire46 & state.wire130;
		state.wire130 = state.wire66 ^ state.wire130;
		// wire121 is updated here and then used as an operand by many later steps, so everything
		// below sees the new wire121.
		state.wire121 = state.wire130 ^ state.wire121;
		// wire161 is ORed with the new wire121, and in the next step wire76 has those same lanes
		// cleared.
		state.wire161 = state.wire121 | state.wire161;
		state.wire76 = state.wire76 & ~state.wire121;
		state.wire130 = state.wire121 | state.wire157;
		state.wire66 = state.wire54 & state.wire147;
		state.wire66 = state.wire153 ^ state.wire66;
		state.wire66 = state.wire66 & ~state.wire38;
		state.wire66 = state.wire144 ^ state.wire66;
		state.wire66 = state.wire46 & ~state.wire66;
		state.wire66 = state.wire116 ^ state.wire66;
		// wire9 is rebuilt here. The block that follows uses wire9, wire134, wire115 and wire89 as
		// its inputs.
		state.wire9 = state.wire66 ^ state.wire9;
		state.wire66 = state.wire9 & state.wire134;
		state.wire116 = state.wire66 & ~state.wire115;
		state.wire144 = state.wire66 & ~state.wire115;
		state.wire137 = state.wire66 ^ state.wire137;
		state.wire66 = state.wire9 & ~state.wire134;
		state.wire153 = state.wire66 & ~state.wire115;
		// wire66 XOR (wire66 AND NOT wire115) equals wire66 AND wire115. With wire66=1 and
		// wire115=0, the result is 0.
		state.wire153 = state.wire66 ^ state.wire153;
		state.wire99 = state.wire66 ^ state.wire115;
		state.wire18 = state.wire89 & ~state.wire99;
		state.wire97 = state.wire89 & state.wire99;
		state.wire97 = state.wire137 ^ state.wire97;
		state.wire66 = state.wire66 & state.wire89;
		state.wire66 = state.wire153 ^ state.wire66;
		// wire153 is reassigned to wire134 XOR wire9 only after the step above has consumed its
		// previous value.
		state.wire153 = state.wire134 ^ state.wire9;
		state.wire137 = state.wire153 & ~state.wire89;
		state.wire151 = state.wire153 ^ state.wire151;
		state.wire111 = state.wire89 & state.wire151;
		state.wire64 = state.wire89 & ~state.wire151;
		state.wire64 = state.wire9 ^ state.wire64;
		state.wire74 = state.wire134 | state.wire9;
		// wire74 is wire134 OR wire9, so wire74 AND NOT wire9 reduces to wire134 AND NOT wire9.
		state.wire124 = state.wire74 & ~state.wire9;
		state.wire143 = state.wire89 | state.wire124;
		state.wire143 = state.wire99 ^ state.wire143;
		// wire164 is XOR-updated from its entry value. It is later combined with wire116 and
		// masked by wire96.
		state.wire164 = state.wire124 ^ state.wire164;
		state.wire124 = state.wire164 & state.wire89;
		state.wire124 = state.wire9 ^ state.wire124;
		state.wire164 = state.wire164 & state.wire89;
		state.wire116 = state.wire74 ^ state.wire116;
		state.wire164 = state.wire116 ^ state.wire164;
		state.wire86 = state.wire74 ^ state.wire86;
		state.wire86 = state.wire86 & ~state.wire89;
		state.wire116 = state.wire9 & ~state.wire115;
		state.wire116 = state.wire134 ^ state.wire116;
		state.wire116 = state.wire116 & ~state.wire89;
		state.wire116 = state.wire151 ^ state.wire116;
		state.wire151 = state.wire134 & ~state.wire9;
		state.wire144 = state.wire151 ^ state.wire144;
		state.wire18 = state.wire144 ^ state.wire18;
		state.wire144 = state.wire151 & ~state.wire115;
		state.wire144 = state.wire74 ^ state.wire144;
		state.wire111 = state.wire144 ^ state.wire111;
		state.wire137 = state.wire144 ^ state.wire137;
		state.wire151 = state.wire151 & ~state.wire115;
		state.wire151 = state.wire9 ^ state.wire151;
		// wire158 folds in this result. It is later ORed with wire96, masked by wire63 and passed
		// on into wire40.
		state.wire158 = state.wire151 ^ state.wire158;
		state.wire151 = state.wire9 ^ state.wire115;
		state.wire151 = state.wire89 | state.wire151;
		state.wire151 = state.wire153 ^ state.wire151;
		state.wire94 = state.wire147 ^ state.wire94;
		state.wire94 = state.wire54 & state.wire94;
		state.wire94 = state.wire96 ^ state.wire94;
		state.wire67 = state.wire94 ^ state.wire67;
		// For lanes with wire38 set, these three steps return wire126. For lanes with wire38
		// clear, wire126 cancels out and wire30 is left.
		state.wire94 = state.wire126 ^ state.wire30;
		state.wire94 = state.wire94 & ~state.wire38;
		state.wire94 = state.wire126 ^ state.wire94;
		state.wire94 = state.wire6 | state.wire94;
		// wire126 is reused for wire60 AND NOT wire30, with wire60 still at its entry value.
		state.wire126 = state.wire60 & ~state.wire30;
		state.wire65 = state.wire126 ^ state.wire65;
		state.wire65 = state.wire6 | state.wire65;
		state.wire96 = state.wire126 & state.wire38;
		state.wire96 = state.wire163 ^ state.wire96;
		state.wire96 = state.wire6 | state.wire96;
		state.wire96 = state.wire126 ^ state.wire96;
		state.wire96 = state.wire14 & state.wire96;
		state.wire96 = state.wire139 ^ state.wire96;
		// wire96 XORed with wire33 becomes the mask for the next stretch. wire33 keeps its entry
		// value until it is reused as scratch in the wire12 block.
		state.wire96 = state.wire96 ^ state.wire33;
		// wire164 is masked by the freshly built wire96 before the block built on wire41, wire57
		// and wire3 begins.
		state.wire164 = state.wire164 & ~state.wire96;
		state.wire164 = state.wire137 ^ state.wire164;
		// From here, wire41, wire57 and wire3 combine with wire96 to build a group of terms. Those
		// terms are later ORed with wire49 and gated by wire134.
		state.wire137 = state.wire96 & ~state.wire41;
		state.wire139 = state.wire57 & state.wire137;
		state.wire137 = state.wire137 ^ state.wire57;
		state.wire13 = state.wire137 ^ state.wire13;
		state.wire158 = state.wire158 | state.wire96;
		state.wire137 = state.wire41 | state.wire96;
		state.wire126 = state.wire57 & ~state.wire137;
		state.wire126 = state.wire96 ^ state.wire126;
		state.wire126 = state.wire126 & state.wire3;
		state.wire163 = state.wire57 & state.wire137;
		state.wire147 = state.wire57 & ~state.wire137;
		state.wire153 = state.wire3 & ~state.wire147;
		state.wire153 = state.wire128 ^ state.wire153;
		// wire137 equals wire41 OR wire96, so wire137 AND NOT wire96 is wire41 AND NOT wire96.
		state.wire128 = state.wire137 & ~state.wire96;
		state.wire144 = state.wire137 ^ state.wire57;
		state.wire74 = state.wire3 | state.wire144;
		state.wire131 = state.wire137 ^ state.wire131;
		state.wire126 = state.wire131 ^ state.wire126;
		state.wire131 = state.wire96 & state.wire41;
		state.wire99 = state.wire3 | state.wire131;
		state.wire100 = state.wire131 ^ state.wire57;
		state.wire100 = state.wire100 ^ state.wire3;
		// wire131 is wire96 AND wire41, so wire96 AND NOT wire131 is wire96 AND NOT wire41. For
		// example, wire96=1 and wire41=1 gives 0.
		state.wire138 = state.wire96 & ~state.wire131;
		state.wire139 = state.wire138 ^ state.wire139;
		state.wire72 = state.wire138 ^ state.wire72;
		state.wire72 = state.wire3 | state.wire72;
		state.wire72 = state.wire57 ^ state.wire72;
		state.wire150 = state.wire138 ^ state.wire150;
		state.wire138 = state.wire3 & ~state.wire150;
		// wire106 is reassigned to wire41 XOR wire96 and then refined several times. Each
		// refinement reads wire106 before overwriting it.
		state.wire106 = state.wire41 ^ state.wire96;
		state.wire163 = state.wire106 ^ state.wire163;
		state.wire163 = state.wire3 | state.wire163;
		state.wire155 = state.wire57 & state.wire106;
		state.wire155 = state.wire131 ^ state.wire155;
		state.wire155 = state.wire155 & ~state.wire3;
		state.wire155 = state.wire150 ^ state.wire155;
		// The previous step read wire150, and wire150 is recomputed here from scratch, so the
		// order of these two groups matters.
		state.wire150 = state.wire57 & state.wire106;
		state.wire150 = state.wire128 ^ state.wire150;
		state.wire150 = state.wire3 & ~state.wire150;
		state.wire106 = state.wire57 & ~state.wire106;
		state.wire106 = state.wire137 ^ state.wire106;
		state.wire106 = state.wire3 | state.wire106;
		state.wire106 = state.wire147 ^ state.wire106;
		// wire79 takes wire96 by XOR from its entry value and then feeds both wire163 and wire127.
		state.wire79 = state.wire96 ^ state.wire79;
		state.wire163 = state.wire79 ^ state.wire163;
		state.wire127 = state.wire79 ^ state.wire127;
		state.wire124 = state.wire96 | state.wire124;
		state.wire124 = state.wire66 ^ state.wire124;
		state.wire66 = state.wire3 & ~state.wire96;
		state.wire66 = state.wire139 ^ state.wire66;
		state.wire18 = state.wire18 & ~state.wire96;
		state.wire18 = state.wire97 ^ state.wire18;
		state.wire64 = state.wire64 & ~state.wire96;
		state.wire64 = state.wire151 ^ state.wire64;
		state.wire151 = state.wire57 & ~state.wire96;
		// wire96 XOR (wire57 AND NOT wire96) is wire96 OR wire57.
		state.wire151 = state.wire96 ^ state.wire151;
		state.wire150 = state.wire151 ^ state.wire150;
		state.wire151 = state.wire3 | state.wire151;
		state.wire111 = state.wire111 & ~state.wire96;
		state.wire111 = state.wire116 ^ state.wire111;
		state.wire86 = state.wire96 | state.wire86;
		state.wire86 = state.wire143 ^ state.wire86;
		// wire143 and wire75 are rebuilt from the entry values of wire75, wire108 and wire59.
		// wire75 and wire108 are overwritten below, so their old values have to be read first.
		state.wire143 = state.wire75 & ~state.wire30;
		state.wire143 = state.wire59 ^ state.wire143;
		// wire59 is overwritten here, after the step above consumed its entry value.
		state.wire59 = state.wire143 & state.wire38;
		state.wire71 = state.wire143 ^ state.wire71;
		state.wire143 = state.wire108 & ~state.wire30;
		state.wire143 = state.wire160 ^ state.wire143;
		state.wire59 = state.wire143 ^ state.wire59;
		state.wire59 = state.wire6 | state.wire59;
		state.wire75 = state.wire75 & ~state.wire30;
		state.wire75 = state.wire108 ^ state.wire75;
		state.wire75 = state.wire75 & state.wire38;
		// wire160 takes wire30 XOR wire62. Its entry value has already been read in the wire69 and
		// wire143 steps above.
		state.wire160 = state.wire30 ^ state.wire62;
		state.wire162 = state.wire160 ^ state.wire162;
		state.wire141 = state.wire162 ^ state.wire141;
		state.wire87 = state.wire160 ^ state.wire87;
		state.wire114 = state.wire87 ^ state.wire114;
		state.wire114 = state.wire46 & ~state.wire114;
		state.wire114 = state.wire67 ^ state.wire114;
		// wire11 is updated once here and read once near the end as a mask.
		state.wire11 = state.wire114 ^ state.wire11;
		// wire30 OR wire60 is computed again for wire114 and later for wire75, because each of
		// those names is rebuilt in between.
		state.wire114 = state.wire30 | state.wire60;
		state.wire114 = state.wire92 ^ state.wire114;
		state.wire69 = state.wire114 ^ state.wire69;
		state.wire75 = state.wire114 ^ state.wire75;
		state.wire59 = state.wire75 ^ state.wire59;
		state.wire75 = state.wire30 | state.wire60;
		state.wire75 = state.wire22 ^ state.wire75;
		state.wire75 = state.wire75 & ~state.wire38;
		state.wire75 = state.wire6 | state.wire75;
		state.wire75 = state.wire69 ^ state.wire75;
		// wire14 still has its entry value, as in the earlier masking by wire14.
		state.wire75 = state.wire14 & ~state.wire75;
		state.wire69 = state.wire30 | state.wire108;
		state.wire69 = state.wire38 & state.wire69;
		state.wire69 = state.wire143 ^ state.wire69;
		state.wire94 = state.wire69 ^ state.wire94;
		state.wire78 = state.wire94 ^ state.wire78;
		// wire29 is rebuilt here. The block below uses wire29, wire45 and wire37 as its main
		// inputs and splits several results on wire121.
		state.wire29 = state.wire78 ^ state.wire29;
		// wire78 now means wire45 XOR wire29. Its earlier value was last read in the two steps
		// just above.
		state.wire78 = state.wire45 ^ state.wire29;
		state.wire95 = state.wire29 | state.wire95;
		state.wire95 = state.wire73 ^ state.wire95;
		// The same term is split on wire121. wire73 keeps the lanes where wire121 is clear, and
		// wire95 keeps the lanes where wire121 is set and the term is clear.
		state.wire73 = state.wire95 & ~state.wire121;
		state.wire95 = state.wire121 & ~state.wire95;
		state.wire113 = state.wire113 & ~state.wire29;
		state.wire113 = state.wire110 ^ state.wire113;
		state.wire73 = state.wire113 ^ state.wire73;
		// wire34 is rebuilt here. Its only earlier reads were at the very start, so those saw the
		// entry value.
		state.wire34 = state.wire73 ^ state.wire34;
		state.wire95 = state.wire113 ^ state.wire95;
		state.wire149 = state.wire95 ^ state.wire149;
		state.wire145 = state.wire145 & ~state.wire29;
		state.wire145 = state.wire85 ^ state.wire145;
		state.wire85 = state.wire145 & ~state.wire121;
		state.wire145 = state.wire121 & ~state.wire145;
		state.wire95 = state.wire45 & ~state.wire29;
		// wire113 and wire73 receive the same value here. They are later refined along separate
		// paths.
		state.wire113 = state.wire95 & ~state.wire37;
		state.wire73 = state.wire95 & ~state.wire37;
		state.wire110 = state.wire45 & state.wire29;
		// wire110 is wire45 AND wire29, so wire29 AND NOT wire110 is wire29 AND NOT wire45.
		state.wire94 = state.wire29 & ~state.wire110;
		state.wire69 = state.wire37 | state.wire94;
		state.wire143 = state.wire29 | state.wire45;
		// (wire29 OR wire45) AND NOT wire29 is wire45 AND NOT wire29. For wire29=0 and wire45=1 it
		// is 1, and for wire29=1 it is 0.
		state.wire143 = state.wire143 & ~state.wire29;
		state.wire107 = state.wire29 | state.wire107;
		state.wire107 = state.wire120 ^ state.wire107;
		state.wire85 = state.wire107 ^ state.wire85;
		// wire62 is rebuilt here and is not read again in this round.
		state.wire62 = state.wire85 ^ state.wire62;
		state.wire145 = state.wire107 ^ state.wire145;
		state.wire52 = state.wire145 ^ state.wire52;
		// wire145 is reused for wire29 AND NOT wire45. It is combined with wire53 once wire53 has
		// been rebuilt.
		state.wire145 = state.wire29 & ~state.wire45;
		state.wire122 = state.wire30 ^ state.wire122;
		state.wire68 = state.wire122 ^ state.wire68;
		state.wire68 = state.wire68 & ~state.wire38;
		state.wire68 = state.wire152 ^ state.wire68;
		state.wire68 = state.wire46 & state.wire68;
		state.wire68 = state.wire141 ^ state.wire68;
		// wire61 is rebuilt. The block below combines it with wire15, wire23, wire31, wire7 and
		// wire39.
		state.wire61 = state.wire68 ^ state.wire61;
		state.wire68 = state.wire31 | state.wire61;
		state.wire141 = state.wire15 & ~state.wire61;
		state.wire152 = state.wire15 & ~state.wire61;
		state.wire122 = state.wire15 & state.wire61;
		state.wire122 = state.wire31 & ~state.wire122;
		state.wire133 = state.wire61 ^ state.wire133;
		// wire107, wire133, wire139, wire152 and other names are reused repeatedly in this block.
		// Each is read before its next assignment.
		state.wire107 = state.wire61 & ~state.wire23;
		state.wire85 = state.wire15 & state.wire107;
		state.wire120 = state.wire61 & ~state.wire107;
		state.wire114 = state.wire31 & ~state.wire120;
		state.wire92 = state.wire15 & ~state.wire107;
		state.wire92 = state.wire107 ^ state.wire92;
		state.wire67 = state.wire61 & state.wire23;
		state.wire87 = state.wire67 ^ state.wire15;
		state.wire68 = state.wire87 ^ state.wire68;
		state.wire87 = state.wire87 & state.wire31;
		state.wire160 = state.wire15 & state.wire61;
		state.wire162 = state.wire15 & ~state.wire61;
		state.wire162 = state.wire162 & state.wire31;
		state.wire162 = state.wire140 ^ state.wire162;
		state.wire162 = state.wire7 & ~state.wire162;
		state.wire140 = state.wire15 & ~state.wire61;
		state.wire140 = state.wire107 ^ state.wire140;
		state.wire107 = state.wire15 & state.wire61;
		state.wire107 = state.wire67 ^ state.wire107;
		state.wire116 = state.wire107 & state.wire31;
		state.wire97 = state.wire107 & ~state.wire31;
		state.wire97 = state.wire107 ^ state.wire97;
		state.wire97 = state.wire7 & state.wire97;
		state.wire97 = state.wire39 | state.wire97;
		// wire107 is reset to wire15 AND wire61 and gains terms over the next steps. Its previous
		// value was last read just above.
		state.wire107 = state.wire15 & state.wire61;
		state.wire139 = state.wire15 & ~state.wire61;
		state.wire139 = state.wire67 ^ state.wire139;
		state.wire139 = state.wire139 & state.wire31;
		state.wire139 = state.wire133 ^ state.wire139;
		state.wire139 = state.wire7 & state.wire139;
		state.wire133 = state.wire23 ^ state.wire61;
		state.wire107 = state.wire133 ^ state.wire107;
		state.wire107 = state.wire107 & ~state.wire31;
		state.wire107 = state.wire140 ^ state.wire107;
		state.wire67 = state.wire15 & ~state.wire133;
		state.wire67 = state.wire67 & state.wire31;
		state.wire141 = state.wire133 ^ state.wire141;
		state.wire116 = state.wire141 ^ state.wire116;
		state.wire116 = state.wire7 & state.wire116;
		state.wire116 = state.wire68 ^ state.wire116;
		state.wire87 = state.wire133 ^ state.wire87;
		state.wire136 = state.wire87 ^ state.wire136;
		// wire87 becomes wire61 AND NOT wire110. It is not combined again until wire53 has been
		// rebuilt.
		state.wire87 = state.wire61 & ~state.wire110;
		state.wire133 = state.wire23 & ~state.wire61;
		state.wire68 = state.wire31 & ~state.wire133;
		state.wire68 = state.wire140 ^ state.wire68;
		state.wire68 = state.wire7 & state.wire68;
		state.wire152 = state.wire133 ^ state.wire152;
		state.wire140 = state.wire31 & ~state.wire152;
		state.wire140 = state.wire120 ^ state.wire140;
		state.wire68 = state.wire140 ^ state.wire68;
		state.wire68 = state.wire68 & ~state.wire39;
		state.wire68 = state.wire116 ^ state.wire68;
		// wire50 is rebuilt here and becomes a main operand of the wire26 and wire4 groups further
		// down.
		state.wire50 = state.wire68 ^ state.wire50;
		state.wire152 = state.wire31 & ~state.wire152;
		state.wire152 = state.wire92 ^ state.wire152;
		state.wire162 = state.wire152 ^ state.wire162;
		state.wire152 = state.wire133 | state.wire61;
		state.wire160 = state.wire152 ^ state.wire160;
		state.wire122 = state.wire160 ^ state.wire122;
		state.wire122 = state.wire7 & state.wire122;
		state.wire122 = state.wire114 ^ state.wire122;
		state.wire122 = state.wire122 | state.wire39;
		state.wire122 = state.wire136 ^ state.wire122;
		// The XOR with wire28 finishes wire122, which is read later alongside wire6 and wire60.
		state.wire122 = state.wire122 ^ state.wire28;
		state.wire85 = state.wire152 ^ state.wire85;
		state.wire67 = state.wire85 ^ state.wire67;
		state.wire139 = state.wire67 ^ state.wire139;
		state.wire139 = state.wire139 & ~state.wire39;
		state.wire139 = state.wire162 ^ state.wire139;
		// wire54 is rebuilt. The reads of wire54 above saw its entry value, and those below see
		// this one.
		state.wire54 = state.wire139 ^ state.wire54;
		state.wire139 = state.wire15 & state.wire133;
		state.wire139 = state.wire133 ^ state.wire139;
		state.wire139 = state.wire7 & ~state.wire139;
		state.wire139 = state.wire107 ^ state.wire139;
		state.wire97 = state.wire139 ^ state.wire97;
		// wire32 is rebuilt and is later paired with wire16 and wire0.
		state.wire32 = state.wire97 ^ state.wire32;
		// wire108 is finally overwritten from its own entry value, after every read of that value
		// above.
		state.wire108 = state.wire108 & ~state.wire30;
		state.wire108 = state.wire60 ^ state.wire108;
		state.wire108 = state.wire108 & state.wire38;
		state.wire108 = state.wire6 | state.wire108;
		state.wire108 = state.wire71 ^ state.wire108;
		state.wire75 = state.wire108 ^ state.wire75;
		// wire55 is rebuilt and at once used to clear lanes of wire48 and to set wire91 to wire55
		// AND NOT the entry wire91.
		state.wire55 = state.wire75 ^ state.wire55;
		state.wire48 = state.wire48 & ~state.wire55;
		state.wire91 = state.wire55 & ~state.wire91;
		state.wire75 = state.wire30 | state.wire60;
		state.wire75 = state.wire38 & ~state.wire75;
		state.wire65 = state.wire75 ^ state.wire65;
		state.wire65 = state.wire14 & state.wire65;
		state.wire65 = state.wire59 ^ state.wire65;
		// wire51 is rebuilt. The block below combines it with wire5, wire27 and wire121.
		state.wire51 = state.wire65 ^ state.wire51;
		state.wire142 = state.wire51 ^ state.wire142;
		state.wire65 = state.wire5 | state.wire51;
		state.wire59 = state.wire27 | state.wire65;
		state.wire59 = state.wire121 | state.wire59;
		state.wire65 = state.wire27 | state.wire65;
		// wire75 here is wire51 AND NOT wire5. Further down it becomes wire5 AND NOT wire51, and
		// the two values never share a set lane.
		state.wire75 = state.wire51 & ~state.wire5;
		state.wire108 = state.wire75 & ~state.wire27;
		state.wire71 = state.wire75 & ~state.wire121;
		state.wire97 = state.wire75 ^ state.wire27;
		state.wire97 = state.wire97 ^ state.wire121;
		state.wire139 = state.wire51 & ~state.wire75;
		state.wire107 = state.wire121 | state.wire139;
		state.wire107 = state.wire51 ^ state.wire107;
		state.wire133 = state.wire139 ^ state.wire27;
		state.wire133 = state.wire133 & ~state.wire121;
		state.wire133 = state.wire157 ^ state.wire133;
		state.wire65 = state.wire139 ^ state.wire65;
		state.wire65 = state.wire65 & ~state.wire121;
		state.wire65 = state.wire51 ^ state.wire65;
		state.wire139 = state.wire75 & ~state.wire27;
		// wire157 was read into wire133 above before being reassigned here.
		state.wire157 = state.wire27 | state.wire75;
		state.wire76 = state.wire157 ^ state.wire76;
		state.wire157 = state.wire51 & ~state.wire27;
		state.wire162 = state.wire51 & state.wire5;
		state.wire67 = state.wire5 ^ state.wire51;
		state.wire85 = state.wire67 & ~state.wire27;
		state.wire85 = state.wire162 ^ state.wire85;
		state.wire161 = state.wire85 ^ state.wire161;
		state.wire85 = state.wire67 & ~state.wire27;
		state.wire85 = state.wire75 ^ state.wire85;
		state.wire157 = state.wire67 ^ state.wire157;
		state.wire157 = state.wire121 | state.wire157;
		state.wire75 = state.wire5 & ~state.wire51;
		state.wire162 = state.wire27 | state.wire75;
		state.wire162 = state.wire67 ^ state.wire162;
		state.wire157 = state.wire162 ^ state.wire157;
		state.wire162 = state.wire27 | state.wire75;
		state.wire162 = state.wire5 ^ state.wire162;
		state.wire152 = state.wire121 | state.wire162;
		state.wire71 = state.wire162 ^ state.wire71;
		// wire75 is wire5 AND NOT wire51 at this point, so wire75 OR wire51 equals wire5 OR
		// wire51.
		state.wire162 = state.wire75 | state.wire51;
		state.wire136 = state.wire162 & ~state.wire27;
		state.wire130 = state.wire136 ^ state.wire130;
		state.wire59 = state.wire136 ^ state.wire59;
		state.wire136 = state.wire162 & ~state.wire27;
		state.wire136 = state.wire51 ^ state.wire136;
		state.wire152 = state.wire136 ^ state.wire152;
		state.wire136 = state.wire162 & ~state.wire27;
		state.wire136 = state.wire67 ^ state.wire136;
		state.wire136 = state.wire121 | state.wire136;
		state.wire139 = state.wire162 ^ state.wire139;
		state.wire136 = state.wire139 ^ state.wire136;
		state.wire139 = state.wire75 & ~state.wire27;
		state.wire139 = state.wire67 ^ state.wire139;
		state.wire139 = state.wire121 | state.wire139;
		state.wire139 = state.wire142 ^ state.wire139;
		state.wire108 = state.wire75 ^ state.wire108;
		state.wire108 = state.wire108 ^ state.wire121;
		// This block starts from the entry values of wire17, wire1, wire25, wire33 and wire80 and
		// rebuilds wire12. The wire1 on the right is read before the assignment overwrites it.
		state.wire1 = state.wire17 & ~state.wire1;
		state.wire25 = state.wire1 & ~state.wire25;
		state.wire25 = state.wire33 & ~state.wire25;
		state.wire80 = state.wire25 ^ state.wire80;
		state.wire80 = state.wire80 | state.wire63;
		state.wire80 = state.wire103 ^ state.wire80;
		// wire12 is rebuilt here and rebuilt again further down by XOR with wire124, so reads
		// between the two see this value.
		state.wire12 = state.wire80 ^ state.wire12;
		state.wire80 = state.wire12 & ~state.wire101;
		state.wire80 = state.wire80 & ~state.wire36;
		state.wire103 = state.wire12 & state.wire4;
		state.wire103 = state.wire20 ^ state.wire103;
		state.wire25 = state.wire4 ^ state.wire12;
		state.wire33 = state.wire12 & ~state.wire112;
		// wire112 XOR (wire12 AND NOT wire112) is wire12 OR wire112.
		state.wire33 = state.wire112 ^ state.wire33;
		state.wire33 = state.wire33 | state.wire36;
		state.wire1 = state.wire12 & state.wire4;
		state.wire1 = state.wire70 ^ state.wire1;
		state.wire70 = state.wire12 & ~state.wire146;
		state.wire70 = state.wire112 ^ state.wire70;
		state.wire17 = state.wire70 | state.wire36;
		state.wire17 = state.wire25 ^ state.wire17;
		state.wire70 = state.wire70 | state.wire36;
		state.wire70 = state.wire1 ^ state.wire70;
		state.wire70 = state.wire28 | state.wire70;
		state.wire1 = state.wire12 & ~state.wire20;
		state.wire1 = state.wire98 ^ state.wire1;
		state.wire33 = state.wire1 ^ state.wire33;
		// wire104 is ANDed with wire12 starting from its entry value, unlike most wires in this
		// block, which are overwritten outright.
		state.wire104 = state.wire12 & state.wire104;
		state.wire104 = state.wire36 | state.wire104;
		state.wire1 = state.wire12 & ~state.wire4;
		state.wire1 = state.wire146 ^ state.wire1;
		state.wire104 = state.wire1 ^ state.wire104;
		state.wire70 = state.wire104 ^ state.wire70;
		state.wire129 = state.wire12 & ~state.wire129;
		state.wire129 = state.wire101 ^ state.wire129;
		state.wire80 = state.wire129 ^ state.wire80;
		state.wire129 = state.wire12 & ~state.wire146;
		state.wire129 = state.wire129 & ~state.wire36;
		state.wire129 = state.wire103 ^ state.wire129;
		state.wire129 = state.wire129 & ~state.wire28;
		state.wire129 = state.wire17 ^ state.wire129;
		state.wire146 = state.wire12 & state.wire146;
		state.wire146 = state.wire112 ^ state.wire146;
		state.wire77 = state.wire146 ^ state.wire77;
		state.wire77 = state.wire28 | state.wire77;
		state.wire77 = state.wire33 ^ state.wire77;
		// This reads the entry value of wire58, which is reassigned only near the end of the
		// round.
		state.wire33 = state.wire58 & ~state.wire77;
		state.wire33 = state.wire70 ^ state.wire33;
		// wire63 is rebuilt and, together with wire31, wire39 and wire55, drives the block below.
		state.wire63 = state.wire33 ^ state.wire63;
		state.wire33 = state.wire31 & ~state.wire63;
		state.wire112 = state.wire39 & ~state.wire33;
		state.wire17 = state.wire33 ^ state.wire39;
		state.wire17 = state.wire17 & ~state.wire55;
		state.wire103 = state.wire39 & state.wire33;
		state.wire103 = state.wire103 & ~state.wire55;
		state.wire103 = state.wire33 ^ state.wire103;
		state.wire101 = state.wire31 & ~state.wire33;
		state.wire104 = state.wire39 & ~state.wire101;
		state.wire104 = state.wire101 ^ state.wire104;
		// wire101 is wire31 AND NOT wire33 here, so wire39 AND NOT wire101 keeps a wire39 lane
		// unless wire31 is set and wire33 is clear in that lane.
		state.wire101 = state.wire39 & ~state.wire101;
		state.wire101 = state.wire55 | state.wire101;
		state.wire1 = state.wire39 & ~state.wire33;
		// wire98 holds wire63 XOR wire31 for the next steps and is reassigned several times below.
		state.wire98 = state.wire63 ^ state.wire31;
		state.wire25 = state.wire39 & state.wire98;
		state.wire25 = state.wire33 ^ state.wire25;
		state.wire142 = state.wire39 & state.wire98;
		state.wire67 = state.wire98 ^ state.wire39;
		state.wire67 = state.wire67 & ~state.wire55;
		state.wire112 = state.wire98 ^ state.wire112;
		state.wire101 = state.wire112 ^ state.wire101;
		state.wire98 = state.wire39 & ~state.wire98;
		state.wire98 = state.wire33 ^ state.wire98;
		state.wire48 = state.wire98 ^ state.wire48;
		state.wire48 = state.wire47 & ~state.wire48;
		state.wire98 = state.wire63 & state.wire31;
		state.wire98 = state.wire39 & state.wire98;
		state.wire98 = state.wire31 ^ state.wire98;
		state.wire98 = state.wire55 | state.wire98;
		state.wire33 = state.wire39 & ~state.wire63;
		state.wire98 = state.wire33 ^ state.wire98;
		state.wire124 = state.wire63 & ~state.wire124;
		state.wire124 = state.wire64 ^ state.wire124;
		state.wire12 = state.wire124 ^ state.wire12;
		state.wire164 = state.wire164 & ~state.wire63;
		state.wire164 = state.wire86 ^ state.wire164;
		// wire30 is rebuilt here. Every earlier read saw the value formed near the start, and the
		// wire60 and wire22 groups below see this new value.
		state.wire30 = state.wire164 ^ state.wire30;
		state.wire164 = state.wire63 | state.wire31;
		state.wire118 = state.wire164 ^ state.wire118;
		state.wire124 = state.wire55 & ~state.wire118;
		state.wire124 = state.wire104 ^ state.wire124;
		state.wire124 = state.wire47 & ~state.wire124;
		state.wire118 = state.wire55 | state.wire118;
		state.wire64 = state.wire55 & ~state.wire164;
		state.wire64 = state.wire112 ^ state.wire64;
		state.wire64 = state.wire47 & state.wire64;
		state.wire112 = state.wire39 & state.wire63;
		state.wire111 = state.wire63 & ~state.wire111;
		state.wire111 = state.wire86 ^ state.wire111;
		// wire26 is rebuilt. Together with wire34 and wire50, it drives the following group.
		state.wire26 = state.wire111 ^ state.wire26;
		state.wire111 = state.wire50 & state.wire26;
		state.wire86 = state.wire34 ^ state.wire26;
		state.wire33 = state.wire34 & state.wire26;
		state.wire162 = state.wire34 & ~state.wire26;
		state.wire114 = state.wire26 | state.wire162;
		state.wire160 = state.wire26 & ~state.wire34;
		// wire92 holds wire26 OR wire34 and is later used with wire105.
		state.wire92 = state.wire26 | state.wire34;
		state.wire68 = state.wire39 & ~state.wire63;
		state.wire68 = state.wire63 ^ state.wire68;
		state.wire116 = state.wire68 & ~state.wire55;
		state.wire158 = state.wire63 & state.wire158;
		state.wire158 = state.wire18 ^ state.wire158;
		state.wire40 = state.wire158 ^ state.wire40;
		state.wire123 = state.wire63 ^ state.wire123;
		state.wire91 = state.wire123 ^ state.wire91;
		state.wire67 = state.wire123 ^ state.wire67;
		state.wire67 = state.wire47 & state.wire67;
		state.wire67 = state.wire91 ^ state.wire67;
		state.wire91 = state.wire63 & ~state.wire31;
		state.wire142 = state.wire91 ^ state.wire142;
		state.wire17 = state.wire142 ^ state.wire17;
		state.wire48 = state.wire17 ^ state.wire48;
		// wire125 is XOR-updated from its entry value, then refined and ORed with wire89.
		state.wire125 = state.wire91 ^ state.wire125;
		state.wire125 = state.wire125 & ~state.wire55;
		state.wire125 = state.wire25 ^ state.wire125;
		state.wire125 = state.wire47 & state.wire125;
		state.wire125 = state.wire103 ^ state.wire125;
		state.wire125 = state.wire89 | state.wire125;
		state.wire112 = state.wire91 ^ state.wire112;
		state.wire112 = state.wire47 & ~state.wire112;
		state.wire112 = state.wire101 ^ state.wire112;
		state.wire125 = state.wire112 ^ state.wire125;
		// wire8 is rebuilt and later read as a mask against the term built from wire32 and wire0.
		state.wire8 = state.wire125 ^ state.wire8;
		state.wire125 = state.wire39 & state.wire91;
		state.wire125 = state.wire91 ^ state.wire125;
		state.wire125 = state.wire125 & ~state.wire55;
		state.wire125 = state.wire164 ^ state.wire125;
		state.wire124 = state.wire125 ^ state.wire124;
		state.wire124 = state.wire124 & ~state.wire89;
		state.wire124 = state.wire48 ^ state.wire124;
		// wire124 absorbs wire58 while wire58 still holds its entry value.
		state.wire124 = state.wire124 ^ state.wire58;
		state.wire1 = state.wire91 ^ state.wire1;
		state.wire116 = state.wire1 ^ state.wire116;
		state.wire64 = state.wire116 ^ state.wire64;
		state.wire91 = state.wire31 | state.wire91;
		state.wire116 = state.wire91 ^ state.wire39;
		state.wire116 = state.wire116 & ~state.wire55;
		state.wire116 = state.wire68 ^ state.wire116;
		state.wire116 = state.wire47 & ~state.wire116;
		state.wire116 = state.wire98 ^ state.wire116;
		state.wire116 = state.wire89 | state.wire116;
		state.wire116 = state.wire67 ^ state.wire116;
		// wire60 is rebuilt. The reads above saw its entry value.
		state.wire60 = state.wire116 ^ state.wire60;
		state.wire116 = state.wire30 | state.wire60;
		// wire60 XOR (wire30 OR wire60) is wire30 AND NOT wire60.
		state.wire116 = state.wire60 ^ state.wire116;
		// wire60 AND NOT wire30 is written into three names here. wire68 and wire48 are each
		// refined differently below.
		state.wire67 = state.wire60 & ~state.wire30;
		state.wire98 = state.wire60 & ~state.wire122;
		state.wire68 = state.wire60 & ~state.wire30;
		state.wire1 = state.wire30 | state.wire60;
		state.wire48 = state.wire60 & ~state.wire30;
		state.wire91 = state.wire39 & state.wire91;
		state.wire91 = state.wire164 ^ state.wire91;
		state.wire118 = state.wire91 ^ state.wire118;
		state.wire118 = state.wire47 & state.wire118;
		state.wire91 = state.wire55 | state.wire91;
		state.wire91 = state.wire104 ^ state.wire91;
		state.wire118 = state.wire91 ^ state.wire118;
		state.wire118 = state.wire118 & ~state.wire89;
		state.wire118 = state.wire64 ^ state.wire118;
		// wire10 is rebuilt. The wire10 read at the start saw its entry value, and those below see
		// this one.
		state.wire10 = state.wire118 ^ state.wire10;
		state.wire77 = state.wire77 & ~state.wire58;
		state.wire77 = state.wire70 ^ state.wire77;
		// wire53 is rebuilt and combined with wire29, wire45, wire110, wire145 and wire78, under
		// the masks wire37 and wire61.
		state.wire53 = state.wire77 ^ state.wire53;
		state.wire77 = state.wire29 ^ state.wire53;
		state.wire77 = state.wire77 & ~state.wire37;
		state.wire70 = state.wire53 & state.wire110;
		state.wire70 = state.wire70 & ~state.wire37;
		state.wire118 = state.wire53 & state.wire145;
		state.wire118 = state.wire78 ^ state.wire118;
		state.wire118 = state.wire118 & ~state.wire37;
		state.wire64 = state.wire53 & state.wire78;
		// wire78 XOR (wire53 AND wire78) is wire78 AND NOT wire53.
		state.wire64 = state.wire78 ^ state.wire64;
		state.wire91 = state.wire53 & ~state.wire29;
		state.wire91 = state.wire91 & state.wire37;
		state.wire104 = state.wire53 & ~state.wire45;
		state.wire113 = state.wire104 ^ state.wire113;
		state.wire113 = state.wire61 & state.wire113;
		state.wire104 = state.wire53 & ~state.wire45;
		state.wire104 = state.wire94 ^ state.wire104;
		state.wire118 = state.wire104 ^ state.wire118;
		state.wire113 = state.wire118 ^ state.wire113;
		state.wire113 = state.wire113 | state.wire7;
		state.wire118 = state.wire95 ^ state.wire53;
		state.wire118 = state.wire118 ^ state.wire37;
		state.wire104 = state.wire53 & ~state.wire29;
		state.wire104 = state.wire29 ^ state.wire104;
		state.wire164 = state.wire104 & ~state.wire37;
		state.wire164 = state.wire78 ^ state.wire164;
		state.wire104 = state.wire37 | state.wire104;
		state.wire104 = state.wire53 ^ state.wire104;
		state.wire104 = state.wire61 & state.wire104;
		state.wire104 = state.wire164 ^ state.wire104;
		state.wire113 = state.wire104 ^ state.wire113;
		// wire2 is rebuilt. The group below combines it with wire149, wire160, wire86 and wire10.
		state.wire2 = state.wire113 ^ state.wire2;
		state.wire113 = state.wire2 & ~state.wire149;
		state.wire104 = state.wire2 & ~state.wire149;
		state.wire164 = state.wire162 & state.wire2;
		state.wire164 = state.wire10 | state.wire164;
		state.wire125 = state.wire2 & ~state.wire149;
		// wire2 XOR (wire2 AND NOT wire149) is wire2 AND wire149.
		state.wire125 = state.wire2 ^ state.wire125;
		state.wire112 = state.wire86 & ~state.wire2;
		state.wire101 = state.wire2 & ~state.wire160;
		state.wire101 = state.wire101 & ~state.wire10;
		state.wire103 = state.wire53 & ~state.wire29;
		state.wire103 = state.wire110 ^ state.wire103;
		state.wire73 = state.wire103 ^ state.wire73;
		state.wire73 = state.wire61 & state.wire73;
		state.wire103 = state.wire53 & state.wire110;
		state.wire103 = state.wire78 ^ state.wire103;
		state.wire25 = state.wire53 & state.wire45;
		state.wire91 = state.wire25 ^ state.wire91;
		state.wire91 = state.wire61 & state.wire91;
		state.wire91 = state.wire70 ^ state.wire91;
		state.wire91 = state.wire7 | state.wire91;
		state.wire25 = state.wire37 | state.wire25;
		state.wire25 = state.wire64 ^ state.wire25;
		state.wire73 = state.wire25 ^ state.wire73;
		state.wire95 = state.wire53 & state.wire95;
		state.wire95 = state.wire29 ^ state.wire95;
		state.wire69 = state.wire95 ^ state.wire69;
		state.wire69 = state.wire61 & ~state.wire69;
		state.wire145 = state.wire145 ^ state.wire53;
		state.wire95 = state.wire53 & ~state.wire110;
		state.wire95 = state.wire143 ^ state.wire95;
		state.wire95 = state.wire37 & ~state.wire95;
		state.wire95 = state.wire103 ^ state.wire95;
		state.wire87 = state.wire95 ^ state.wire87;
		state.wire91 = state.wire87 ^ state.wire91;
		// wire4 is rebuilt. Together with wire26 and wire50, it forms the group of terms below.
		state.wire4 = state.wire91 ^ state.wire4;
		state.wire91 = state.wire12 & state.wire4;
		state.wire87 = state.wire4 & state.wire26;
		state.wire95 = state.wire50 & state.wire87;
		state.wire111 = state.wire87 ^ state.wire111;
		state.wire143 = state.wire4 & ~state.wire26;
		// wire143 is wire4 AND NOT wire26, so wire4 AND NOT wire143 is wire4 AND wire26.
		state.wire25 = state.wire4 & ~state.wire143;
		state.wire64 = state.wire50 & ~state.wire25;
		state.wire70 = state.wire50 & ~state.wire143;
		state.wire17 = state.wire50 & state.wire143;
		// wire142, wire123 and wire158 all start from wire50 AND wire143 and are then refined
		// separately.
		state.wire142 = state.wire50 & state.wire143;
		state.wire123 = state.wire50 & state.wire143;
		state.wire123 = state.wire26 ^ state.wire123;
		state.wire95 = state.wire143 ^ state.wire95;
		state.wire158 = state.wire50 & state.wire143;
		state.wire143 = state.wire50 & ~state.wire143;
		state.wire143 = state.wire26 ^ state.wire143;
		state.wire18 = state.wire50 & ~state.wire4;
		state.wire18 = state.wire4 ^ state.wire18;
		state.wire140 = state.wire26 ^ state.wire4;
		state.wire70 = state.wire140 ^ state.wire70;
		state.wire120 = state.wire50 & ~state.wire140;
		state.wire120 = state.wire87 ^ state.wire120;
		state.wire87 = state.wire50 & state.wire140;
		state.wire87 = state.wire25 ^ state.wire87;
		// wire25 changes meaning again, to wire26 OR wire4. Its previous value was last read in
		// the step before.
		state.wire25 = state.wire26 | state.wire4;
		state.wire158 = state.wire25 ^ state.wire158;
		state.wire64 = state.wire25 ^ state.wire64;
		state.wire141 = state.wire50 & ~state.wire4;
		state.wire141 = state.wire140 ^ state.wire141;
		state.wire79 = state.wire50 & ~state.wire4;
		state.wire79 = state.wire25 ^ state.wire79;
		state.wire25 = state.wire26 & ~state.wire4;
		state.wire147 = state.wire50 & state.wire25;
		state.wire142 = state.wire25 ^ state.wire142;
		state.wire137 = state.wire25 | state.wire4;
		state.wire128 = state.wire50 & state.wire137;
		state.wire128 = state.wire140 ^ state.wire128;
		state.wire131 = state.wire50 & state.wire137;
		state.wire131 = state.wire26 ^ state.wire131;
		state.wire154 = state.wire53 & ~state.wire94;
		state.wire154 = state.wire78 ^ state.wire154;
		state.wire154 = state.wire37 | state.wire154;
		state.wire154 = state.wire103 ^ state.wire154;
		state.wire69 = state.wire154 ^ state.wire69;
		state.wire69 = state.wire69 & ~state.wire7;
		state.wire69 = state.wire73 ^ state.wire69;
		// wire16 is rebuilt and paired with the new wire32 to form the terms below.
		state.wire16 = state.wire69 ^ state.wire16;
		state.wire69 = state.wire16 & ~state.wire32;
		// wire32 XOR (wire16 AND NOT wire32) is wire16 OR wire32.
		state.wire69 = state.wire32 ^ state.wire69;
		state.wire73 = state.wire16 & ~state.wire32;
		state.wire154 = state.wire32 ^ state.wire16;
		state.wire103 = state.wire16 & state.wire32;
		state.wire94 = state.wire53 & ~state.wire94;
		state.wire94 = state.wire110 ^ state.wire94;
		state.wire77 = state.wire94 ^ state.wire77;
		state.wire94 = state.wire61 & ~state.wire77;
		state.wire94 = state.wire118 ^ state.wire94;
		state.wire77 = state.wire61 & state.wire77;
		state.wire118 = state.wire45 ^ state.wire53;
		state.wire118 = state.wire118 & ~state.wire37;
		state.wire118 = state.wire145 ^ state.wire118;
		state.wire77 = state.wire118 ^ state.wire77;
		state.wire77 = state.wire77 & ~state.wire7;
		state.wire77 = state.wire94 ^ state.wire77;
		// wire22 is rebuilt. With wire60 and wire30, it produces the group below.
		state.wire22 = state.wire77 ^ state.wire22;
		state.wire77 = state.wire60 | state.wire22;
		state.wire48 = state.wire77 ^ state.wire48;
		// wire77 is wire60 OR wire22, so wire77 AND NOT wire60 is wire22 AND NOT wire60.
		state.wire94 = state.wire77 & ~state.wire60;
		state.wire94 = state.wire30 | state.wire94;
		state.wire118 = state.wire22 & state.wire60;
		state.wire145 = state.wire30 | state.wire118;
		state.wire145 = state.wire77 ^ state.wire145;
		state.wire110 = state.wire30 | state.wire118;
		state.wire78 = state.wire60 & ~state.wire118;
		state.wire132 = state.wire78 ^ state.wire30;
		state.wire68 = state.wire22 ^ state.wire68;
		state.wire82 = state.wire22 ^ state.wire60;
		state.wire81 = state.wire30 | state.wire82;
		state.wire81 = state.wire118 ^ state.wire81;
		state.wire102 = state.wire82 & ~state.wire30;
		state.wire102 = state.wire77 ^ state.wire102;
		// wire77 is reset to wire22 AND NOT wire60. Its copy masked by NOT wire30 goes to wire56,
		// wire119 and back into wire77 before the final XOR with wire82.
		state.wire77 = state.wire22 & ~state.wire60;
		state.wire110 = state.wire77 ^ state.wire110;
		state.wire56 = state.wire77 & ~state.wire30;
		state.wire56 = state.wire60 ^ state.wire56;
		state.wire119 = state.wire77 & ~state.wire30;
		state.wire77 = state.wire77 & ~state.wire30;
		state.wire77 = state.wire82 ^ state.wire77;
		state.wire88 = state.wire146 ^ state.wire88;
		state.wire88 = state.wire28 | state.wire88;
		state.wire88 = state.wire80 ^ state.wire88;
		state.wire80 = state.wire58 & ~state.wire88;
		state.wire80 = state.wire129 ^ state.wire80;
		// wire49 is rebuilt and immediately ORed into several terms prepared in the wire96 block.
		state.wire49 = state.wire80 ^ state.wire49;
		state.wire138 = state.wire49 | state.wire138;
		state.wire138 = state.wire99 ^ state.wire138;
		state.wire138 = state.wire134 | state.wire138;
		state.wire72 = state.wire49 | state.wire72;
		state.wire72 = state.wire127 ^ state.wire72;
		state.wire150 = state.wire49 | state.wire150;
		state.wire150 = state.wire66 ^ state.wire150;
		state.wire150 = state.wire150 & ~state.wire134;
		state.wire144 = state.wire144 & ~state.wire49;
		state.wire144 = state.wire100 ^ state.wire144;
		state.wire74 = state.wire49 | state.wire74;
		state.wire74 = state.wire106 ^ state.wire74;
		state.wire74 = state.wire134 | state.wire74;
		state.wire74 = state.wire144 ^ state.wire74;
		// wire14 is rebuilt here. Earlier reads saw its entry value.
		state.wire14 = state.wire74 ^ state.wire14;
		state.wire74 = state.wire14 | state.wire30;
		state.wire144 = state.wire1 & ~state.wire14;
		state.wire155 = state.wire49 | state.wire155;
		state.wire155 = state.wire163 ^ state.wire155;
		state.wire138 = state.wire155 ^ state.wire138;
		// wire0 is rebuilt. Every read above saw the entry value, and those below see this one.
		state.wire0 = state.wire138 ^ state.wire0;
		state.wire138 = state.wire32 & ~state.wire0;
		state.wire138 = state.wire8 & ~state.wire138;
		// wire54 AND NOT wire0 is written into several names, each of which is then refined or
		// kept as it is.
		state.wire155 = state.wire54 & ~state.wire0;
		state.wire163 = state.wire54 & ~state.wire0;
		state.wire106 = state.wire54 & state.wire0;
		state.wire100 = state.wire54 & state.wire0;
		state.wire100 = state.wire30 & ~state.wire100;
		state.wire66 = state.wire54 & ~state.wire0;
		state.wire73 = state.wire0 & state.wire73;
		state.wire154 = state.wire154 & ~state.wire0;
		state.wire127 = state.wire54 & ~state.wire0;
		state.wire127 = state.wire127 & state.wire30;
		state.wire99 = state.wire54 & ~state.wire0;
		state.wire13 = state.wire13 & ~state.wire49;
		state.wire13 = state.wire153 ^ state.wire13;
		state.wire13 = state.wire134 | state.wire13;
		state.wire13 = state.wire72 ^ state.wire13;
		// wire36 is rebuilt after its entry value was used as a mask throughout the wire12 block.
		state.wire36 = state.wire13 ^ state.wire36;
		state.wire151 = state.wire151 & ~state.wire49;
		state.wire151 = state.wire126 ^ state.wire151;
		state.wire150 = state.wire151 ^ state.wire150;
		// wire105 is rebuilt. Only the very first chain read its entry value.
		state.wire105 = state.wire150 ^ state.wire105;
		state.wire150 = state.wire105 & state.wire160;
		state.wire150 = state.wire150 & ~state.wire2;
		state.wire151 = state.wire160 ^ state.wire105;
		state.wire151 = state.wire2 | state.wire151;
		state.wire126 = state.wire105 & state.wire34;
		state.wire126 = state.wire33 ^ state.wire126;
		state.wire33 = state.wire126 & ~state.wire2;
		state.wire13 = state.wire105 & state.wire114;
		state.wire13 = state.wire2 | state.wire13;
		state.wire72 = state.wire105 & ~state.wire92;
		state.wire72 = state.wire86 ^ state.wire72;
		state.wire112 = state.wire72 ^ state.wire112;
		state.wire112 = state.wire112 & ~state.wire10;
		state.wire112 = state.wire150 ^ state.wire112;
		state.wire150 = state.wire105 & ~state.wire34;
		state.wire150 = state.wire86 ^ state.wire150;
		state.wire13 = state.wire150 ^ state.wire13;
		state.wire150 = state.wire105 & state.wire34;
		// wire34 XOR (wire105 AND wire34) is wire34 AND NOT wire105.
		state.wire150 = state.wire34 ^ state.wire150;
		state.wire150 = state.wire2 | state.wire150;
		state.wire162 = state.wire105 & state.wire162;
		state.wire151 = state.wire162 ^ state.wire151;
		state.wire151 = state.wire151 | state.wire10;
		state.wire162 = state.wire105 & state.wire34;
		state.wire162 = state.wire160 ^ state.wire162;
		state.wire162 = state.wire162 & ~state.wire2;
		state.wire162 = state.wire126 ^ state.wire162;
		state.wire162 = state.wire162 & ~state.wire10;
		state.wire162 = state.wire13 ^ state.wire162;
		state.wire13 = state.wire2 | state.wire105;
		state.wire13 = state.wire10 & state.wire13;
		state.wire126 = state.wire105 & ~state.wire86;
		state.wire126 = state.wire34 ^ state.wire126;
		state.wire153 = state.wire2 | state.wire126;
		state.wire80 = state.wire105 & ~state.wire34;
		state.wire80 = state.wire2 | state.wire80;
		state.wire80 = state.wire126 ^ state.wire80;
		state.wire92 = state.wire105 & ~state.wire92;
		state.wire92 = state.wire160 ^ state.wire92;
		state.wire126 = state.wire105 & state.wire160;
		state.wire126 = state.wire26 ^ state.wire126;
		state.wire126 = state.wire2 | state.wire126;
		state.wire126 = state.wire72 ^ state.wire126;
		state.wire101 = state.wire126 ^ state.wire101;
		state.wire126 = state.wire105 & ~state.wire26;
		state.wire126 = state.wire86 ^ state.wire126;
		state.wire150 = state.wire126 ^ state.wire150;
		state.wire13 = state.wire150 ^ state.wire13;
		state.wire150 = state.wire10 | state.wire150;
		state.wire150 = state.wire80 ^ state.wire150;
		state.wire33 = state.wire126 ^ state.wire33;
		state.wire33 = state.wire33 | state.wire10;
		state.wire33 = state.wire92 ^ state.wire33;
		state.wire92 = state.wire105 & ~state.wire160;
		state.wire92 = state.wire34 ^ state.wire92;
		state.wire92 = state.wire92 & ~state.wire2;
		state.wire151 = state.wire92 ^ state.wire151;
		state.wire114 = state.wire105 & state.wire114;
		state.wire114 = state.wire160 ^ state.wire114;
		state.wire153 = state.wire114 ^ state.wire153;
		state.wire164 = state.wire153 ^ state.wire164;
		// The entry value of wire58 is read here for the last time before the name is reused as
		// scratch.
		state.wire58 = state.wire88 & ~state.wire58;
		state.wire58 = state.wire129 ^ state.wire58;
		// wire35 is rebuilt and drives the remaining steps together with wire19, wire27, wire57
		// and wire3.
		state.wire35 = state.wire58 ^ state.wire35;
		state.wire161 = state.wire35 | state.wire161;
		state.wire161 = state.wire133 ^ state.wire161;
		state.wire161 = state.wire161 & state.wire43;
		state.wire65 = state.wire65 & ~state.wire35;
		state.wire65 = state.wire108 ^ state.wire65;
		state.wire75 = state.wire35 | state.wire75;
		state.wire75 = state.wire97 ^ state.wire75;
		state.wire97 = state.wire19 & ~state.wire35;
		// wire97 is wire19 AND NOT wire35, so wire19 AND NOT wire97 is wire19 AND wire35.
		state.wire108 = state.wire19 & ~state.wire97;
		state.wire133 = state.wire3 | state.wire108;
		state.wire58 = state.wire27 | state.wire108;
		state.wire108 = state.wire27 | state.wire108;
		state.wire108 = state.wire57 & state.wire108;
		state.wire129 = state.wire97 & ~state.wire27;
		// wire97 XOR (wire97 AND NOT wire27) is wire97 AND wire27.
		state.wire129 = state.wire97 ^ state.wire129;
		state.wire129 = state.wire57 & state.wire129;
		state.wire157 = state.wire157 & ~state.wire35;
		state.wire157 = state.wire152 ^ state.wire157;
		state.wire161 = state.wire157 ^ state.wire161;
		// wire6 is rebuilt. All earlier reads, including its use as a selector, saw its entry
		// value.
		state.wire6 = state.wire161 ^ state.wire6;
		state.wire161 = state.wire6 | state.wire122;
		// wire122 XOR (wire6 OR wire122) is wire6 AND NOT wire122.
		state.wire161 = state.wire122 ^ state.wire161;
		state.wire157 = state.wire161 & state.wire60;
		state.wire161 = state.wire161 & state.wire60;
		state.wire152 = state.wire60 & ~state.wire6;
		state.wire152 = state.wire52 & ~state.wire152;
		state.wire88 = state.wire6 | state.wire122;
		state.wire153 = state.wire88 & ~state.wire60;
		state.wire88 = state.wire60 | state.wire88;
		state.wire114 = state.wire35 ^ state.wire27;
		state.wire114 = state.wire57 & state.wire114;
		state.wire160 = state.wire35 & ~state.wire27;
		state.wire160 = state.wire19 ^ state.wire160;
		state.wire160 = state.wire57 & ~state.wire160;
		state.wire160 = state.wire19 ^ state.wire160;
		state.wire160 = state.wire3 | state.wire160;
		state.wire160 = state.wire129 ^ state.wire160;
		state.wire160 = state.wire160 & ~state.wire11;
		state.wire130 = state.wire35 | state.wire130;
		state.wire130 = state.wire59 ^ state.wire130;
		state.wire130 = state.wire43 & ~state.wire130;
		state.wire130 = state.wire65 ^ state.wire130;
		// wire135 is rebuilt and masks the next updates of wire151, wire101, wire112, wire33 and
		// wire125.
		state.wire135 = state.wire130 ^ state.wire135;
		state.wire151 = state.wire151 & ~state.wire135;
		state.wire151 = state.wire13 ^ state.wire151;
		// wire39 is rebuilt only here, after all of its uses as a mask above.
		state.wire39 = state.wire151 ^ state.wire39;
		state.wire101 = state.wire101 & ~state.wire135;
		state.wire101 = state.wire164 ^ state.wire101;
		// wire45 is updated a second time in the round, this time starting from the value set at
		// the start.
		state.wire45 = state.wire101 ^ state.wire45;
		state.wire101 = state.wire2 & ~state.wire135;
		state.wire112 = state.wire135 | state.wire112;
		state.wire112 = state.wire162 ^ state.wire112;
		// wire134 is rebuilt after every read of its entry value above.
		state.wire134 = state.wire112 ^ state.wire134;
		state.wire33 = state.wire135 | state.wire33;
		state.wire33 = state.wire150 ^ state.wire33;
		state.wire33 = state.wire33 ^ state.wire43;
		state.wire125 = state.wire125 & ~state.wire135;
		state.wire76 = state.wire35 | state.wire76;
		state.wire76 = state.wire107 ^ state.wire76;
		state.wire76 = state.wire76 & state.wire43;
		// wire107 takes wire35 XOR wire19 and passes it into wire159 before the last group of
		// terms.
		state.wire107 = state.wire35 ^ state.wire19;
		state.wire159 = state.wire107 ^ state.wire159;
		state.wire150 = state.wire159 ^ state.wire57;
		state.wire159 = state.wire57 | state.wire159;
		state.wire112 = state.wire35 & ~state.wire19;
		state.wire162 = state.wire112 ^ state.wire27;
		state.wire162 = state.wire162 ^ state.wire57;
		state.wire93 = state.wire112 ^ state.wire93;
		state.wire108 = state.wire93 ^ state.wire108;
		state.wire108 = state.wire108 & ~state.wire3;
		state.wire164 = state.wire112 & ~state.wire27;
		state.wire151 = state.wire112 & ~state.wire27;
		state.wire151 = state.wire97 ^ state.wire151;
		state.wire58 = state.wire112 ^ state.wire58;
		state.wire13 = state.wire57 & ~state.wire58;
		state.wire13 = state.wire151 ^ state.wire13;
		state.wire108 = state.wire13 ^ state.wire108;
		state.wire58 = state.wire57 & state.wire58;
		state.wire13 = state.wire35 & ~state.wire27;
		state.wire13 = state.wire97 ^ state.wire13;
		state.wire114 = state.wire13 ^ state.wire114;
		state.wire114 = state.wire114 & ~state.wire3;
		state.wire13 = state.wire35 & ~state.wire27;
		state.wire13 = state.wire57 & ~state.wire13;
		state.wire151 = state.wire27 | state.wire35;
		state.wire151 = state.wire97 ^ state.wire151;
		// The round ends by writing wire130. Nothing in this method reads it afterwards, so the
		// value stays in the state.
		state.wire130 = state.wire151 | state.wire57;
	}
}

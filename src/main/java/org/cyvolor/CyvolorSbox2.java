package org.cyvolor;

/**
 * A bitsliced boolean circuit step that updates the shared state in place.
 * The byte arrays passed to {@link #transform(byte[], byte[])} are not used.
 */
final class CyvolorSbox2 implements BlockTransform {
	/**
	 * The step keeps the caller's CipherState object itself, not a copy, so every write in
	 * transform is visible to any other holder of the same object.
	 */
	private CipherState state;

	/**
	 * The reference is stored as given. A null cipherState is accepted here and fails only when
	 * transform first reads a field.
	 */
	CyvolorSbox2(final CipherState cipherState) {
		this.state = cipherState;
	}

	/**
	 * Every statement is a bitwise operation on CipherState fields, so bit i of each result
	 * depends only on bit i of its operands. Each bit position therefore runs the same circuit on
	 * its own inputs. Fields double as temporaries and are overwritten many times, so statements
	 * cannot be reordered: a read moved past the next write of that field sees a different value.
	 */
	@Override
	public final void transform(final byte[] input, final byte[] output) {
		// The incoming bD is read only here, because bD is reassigned before its next read. If the
		// stored state is null, this statement throws NullPointerException.
		this.state.ck = this.state.bD ^ this.state.ck; // XOR

		this.state.ck = this.state.ak & ~this.state.ck; // AND NOT

		// This reads the incoming aU. aU keeps that value until it is masked with ~z further down.
		this.state.aS = this.state.aU ^ this.state.aS; // XOR

		this.state.ci = this.state.aS ^ this.state.ci; // XOR

		this.state.aq = this.state.ci ^ this.state.aq; // XOR

		this.state.ck = this.state.aq ^ this.state.ck; // XOR

		// aG is formed from the ci, aq, ck chain above, and most of the first block reads it.
		this.state.aG = this.state.ck ^ this.state.aG; // XOR

		this.state.bU = this.state.aG ^ this.state.bU; // XOR

		this.state.ck = this.state.c | this.state.bU; // OR

		this.state.aq = this.state.s ^ this.state.aG; // XOR

		this.state.bV = this.state.aq ^ this.state.bV; // XOR

		this.state.bV = this.state.bV & ~this.state.c; // AND NOT

		this.state.ci = this.state.E | this.state.aq; // OR

		// aq ^ (E | aq) equals E & ~aq. Example: aq = 1100, E = 1010 gives E | aq = 1110, and XOR
		// with aq gives 0010, the same as 1010 & 0011.
		this.state.ci = this.state.aq ^ this.state.ci; // XOR

		this.state.ci = this.state.c | this.state.ci; // OR

		this.state.aS = this.state.s & ~this.state.aG; // AND NOT

		// aS is s & ~aG, so aS | aG equals s | aG. This means bD ends as aG ^ ((s | aG) & ~E).
		this.state.bD = this.state.aS | this.state.aG; // OR

		this.state.bD = this.state.bD & ~this.state.E; // AND NOT

		this.state.bD = this.state.aG ^ this.state.bD; // XOR

		this.state.bv = this.state.aS ^ this.state.bv; // XOR

		this.state.ci = this.state.bv ^ this.state.ci; // XOR

		this.state.bv = this.state.E | this.state.aS; // OR

		this.state.bv = this.state.aG ^ this.state.bv; // XOR

		this.state.bv = this.state.c & this.state.bv; // AND

		this.state.H = this.state.aS & ~this.state.E; // AND NOT

		this.state.H = this.state.aq ^ this.state.H; // XOR

		// aq is overwritten here with c | H. The reads of the s ^ aG value in bV, ci and H must
		// therefore stay above this statement.
		this.state.aq = this.state.c | this.state.H; // OR

		this.state.bv = this.state.H ^ this.state.bv; // XOR

		this.state.bV = this.state.H ^ this.state.bV; // XOR

		this.state.bV = this.state.T & ~this.state.bV; // AND NOT

		this.state.bV = this.state.ci ^ this.state.bV; // XOR

		// This must come before the next statement, which overwrites bV with br | bV. Both
		// statements read the same bV.
		this.state.ci = this.state.br & this.state.bV; // AND

		this.state.bV = this.state.br | this.state.bV; // OR

		// H's previous value has already been consumed by aq, bv and bV above. H is reused here
		// for s | aG.
		this.state.H = this.state.s | this.state.aG; // OR

		this.state.x = this.state.c | this.state.H; // OR

		this.state.x = this.state.bU ^ this.state.x; // XOR

		this.state.x = this.state.T & ~this.state.x; // AND NOT

		this.state.x = this.state.bv ^ this.state.x; // XOR

		this.state.bv = this.state.H ^ this.state.E; // XOR

		this.state.aq = this.state.bv ^ this.state.aq; // XOR

		this.state.aM = this.state.H ^ this.state.aM; // XOR

		this.state.aM = this.state.aM & ~this.state.c; // AND NOT

		this.state.H = this.state.aG & ~this.state.s; // AND NOT

		this.state.bv = this.state.H & ~this.state.E; // AND NOT

		this.state.bv = this.state.aS ^ this.state.bv; // XOR

		this.state.ck = this.state.bv ^ this.state.ck; // XOR

		this.state.ck = this.state.T & this.state.ck; // AND

		// aG & ~(aG & ~s) reduces to aG & s. Example: aG = 1100, s = 1010 gives H = 0100 before
		// this statement and 1100 & 1011 = 1000 after, which is 1100 & 1010.
		this.state.H = this.state.aG & ~this.state.H; // AND NOT

		this.state.H = this.state.E | this.state.H; // OR

		this.state.aM = this.state.H ^ this.state.aM; // XOR

		this.state.aM = this.state.T & this.state.aM; // AND

		this.state.aM = this.state.aq ^ this.state.aM; // XOR

		this.state.ci = this.state.aM ^ this.state.ci; // XOR

		// ak still holds its incoming value here. It is not reassigned until the bz terms much
		// further down.
		this.state.ci = this.state.ci ^ this.state.ak; // XOR

		this.state.bV = this.state.aM ^ this.state.bV; // XOR

		// be, bT and k are XORed with circuit results rather than assigned, so their incoming
		// values are part of their outputs. The same x = t ^ x pattern is used for every field
		// updated this way below.
		this.state.be = this.state.bV ^ this.state.be; // XOR

		this.state.bV = this.state.E | this.state.aG; // OR

		// aG ^ (E | aG) equals E & ~aG, by the same rule as for ci above.
		this.state.bV = this.state.aG ^ this.state.bV; // XOR

		this.state.bV = this.state.c | this.state.bV; // OR

		this.state.bV = this.state.bD ^ this.state.bV; // XOR

		this.state.ck = this.state.bV ^ this.state.ck; // XOR

		// This reads ck before the following OR replaces it. bV and ck then both combine with x,
		// producing the values folded into bT and k.
		this.state.bV = this.state.br & this.state.ck; // AND

		this.state.bV = this.state.x ^ this.state.bV; // XOR

		this.state.bT = this.state.bV ^ this.state.bT; // XOR

		this.state.ck = this.state.br | this.state.ck; // OR

		this.state.ck = this.state.x ^ this.state.ck; // XOR

		// From here on k carries its updated value. The V, k and Q combinations further down read
		// this k, not the incoming one.
		this.state.k = this.state.ck ^ this.state.k; // XOR

		this.state.aU = this.state.aU & ~this.state.z; // AND NOT

		// This is the last read of by's incoming value, because the next statement overwrites by
		// with I & g.
		this.state.aU = this.state.by ^ this.state.aU; // XOR

		this.state.by = this.state.I & this.state.g; // AND

		this.state.cj = this.state.by ^ this.state.cj; // XOR

		this.state.bO = this.state.cj ^ this.state.bO; // XOR

		this.state.bO = this.state.Y & this.state.bO; // AND

		this.state.bO = this.state.aU ^ this.state.bO; // XOR

		this.state.bO = this.state.bO & this.state.ak; // AND

		this.state.aU = this.state.z & ~this.state.by; // AND NOT

		// This uses the incoming af before the next statement reassigns af.
		this.state.aU = this.state.af ^ this.state.aU; // XOR

		this.state.af = this.state.z & this.state.by; // AND

		this.state.af = this.state.aI ^ this.state.af; // XOR

		this.state.af = this.state.Y & ~this.state.af; // AND NOT

		this.state.af = this.state.aU ^ this.state.af; // XOR

		this.state.aO = this.state.af ^ this.state.aO; // XOR

		// D is XORed here and then read by the four D-masked terms below. It is XORed a second
		// time near the end, after all of those reads.
		this.state.D = this.state.aO ^ this.state.D; // XOR

		this.state.U = this.state.D & ~this.state.U; // AND NOT

		this.state.U = this.state.aN ^ this.state.U; // XOR

		this.state.r = this.state.U ^ this.state.r; // XOR

		this.state.aB = this.state.D & this.state.aB; // AND

		this.state.aB = this.state.ch ^ this.state.aB; // XOR

		this.state.bb = this.state.aB ^ this.state.bb; // XOR

		this.state.cd = this.state.D & ~this.state.cd; // AND NOT

		this.state.cd = this.state.ah ^ this.state.cd; // XOR

		// C changes here and is later read by the F and e combinations.
		this.state.C = this.state.cd ^ this.state.C; // XOR

		this.state.ay = this.state.D & ~this.state.ay; // AND NOT

		this.state.ay = this.state.bM ^ this.state.ay; // XOR

		// After this, ay is only read, mostly as a mask against aI, cd, aT and aR.
		this.state.ay = this.state.ay ^ this.state.I; // XOR

		this.state.by = this.state.z & ~this.state.by; // AND NOT

		this.state.by = this.state.bR ^ this.state.by; // XOR

		this.state.by = this.state.Y & ~this.state.by; // AND NOT

		this.state.by = this.state.bW ^ this.state.by; // XOR

		this.state.bO = this.state.by ^ this.state.bO; // XOR

		this.state.f = this.state.bO ^ this.state.f; // XOR

		// bO's earlier value has been folded into f. bO is reused as u ^ f and drives the P-masked
		// terms that follow.
		this.state.bO = this.state.u ^ this.state.f; // XOR

		this.state.bW = this.state.P & ~this.state.bO; // AND NOT

		this.state.bR = this.state.P & this.state.bO; // AND

		// bO ^ (P & bO) equals bO & ~P. Example: bO = 1100, P = 1010 gives P & bO = 1000, and 1100
		// ^ 1000 = 0100, which is 1100 & 0101.
		this.state.bR = this.state.bO ^ this.state.bR; // XOR

		this.state.bM = this.state.P & ~this.state.bO; // AND NOT

		// bO ^ (P & ~bO) equals bO | P. Example: bO = 1100, P = 1010 gives 0010 for the AND NOT
		// and 1110 after the XOR.
		this.state.bM = this.state.bO ^ this.state.bM; // XOR

		this.state.bO = this.state.ad & ~this.state.bM; // AND NOT

		this.state.bM = this.state.bM ^ this.state.ad; // XOR

		this.state.cd = this.state.f & ~this.state.u; // AND NOT

		this.state.bm = this.state.cd ^ this.state.bm; // XOR

		this.state.ah = this.state.ad & ~this.state.bm; // AND NOT

		this.state.aB = this.state.f & ~this.state.cd; // AND NOT

		this.state.ch = this.state.P & ~this.state.aB; // AND NOT

		this.state.ch = this.state.f ^ this.state.ch; // XOR

		this.state.aB = this.state.P & ~this.state.aB; // AND NOT

		// U, aN and aO each start from the same P & ~f. Each is then folded with different terms,
		// so the three are not interchangeable.
		this.state.U = this.state.P & ~this.state.f; // AND NOT

		this.state.aN = this.state.P & ~this.state.f; // AND NOT

		this.state.aN = this.state.u ^ this.state.aN; // XOR

		this.state.aN = this.state.ad | this.state.aN; // OR

		this.state.aO = this.state.P & ~this.state.f; // AND NOT

		this.state.af = this.state.u & this.state.f; // AND

		this.state.aU = this.state.af & ~this.state.ad; // AND NOT

		this.state.aU = this.state.bW ^ this.state.aU; // XOR

		this.state.aU = this.state.al | this.state.aU; // OR

		this.state.U = this.state.af ^ this.state.U; // XOR

		this.state.aI = this.state.U & ~this.state.ad; // AND NOT

		this.state.aI = this.state.bm ^ this.state.aI; // XOR

		this.state.aI = this.state.aI & ~this.state.al; // AND NOT

		this.state.U = this.state.U & this.state.ad; // AND

		this.state.U = this.state.ar ^ this.state.U; // XOR

		this.state.U = this.state.U & ~this.state.al; // AND NOT

		this.state.U = this.state.ah ^ this.state.U; // XOR

		this.state.U = this.state.aL & this.state.U; // AND

		this.state.ah = this.state.P & this.state.af; // AND

		this.state.ah = this.state.u ^ this.state.ah; // XOR

		// ar and ah both take ah & ad. ar is assigned first because the next statement overwrites
		// ah in place.
		this.state.ar = this.state.ah & this.state.ad; // AND

		this.state.ah = this.state.ah & this.state.ad; // AND

		// af is u & f here, so this keeps only the lanes where P, u and f are all set.
		this.state.af = this.state.P & this.state.af; // AND

		this.state.bm = this.state.u & ~this.state.f; // AND NOT

		this.state.cj = this.state.ad & ~this.state.bm; // AND NOT

		this.state.cj = this.state.bR ^ this.state.cj; // XOR

		this.state.aU = this.state.cj ^ this.state.aU; // XOR

		this.state.cj = this.state.P & ~this.state.bm; // AND NOT

		this.state.cj = this.state.cd ^ this.state.cj; // XOR

		this.state.bO = this.state.cj ^ this.state.bO; // XOR

		this.state.bg = this.state.bO ^ this.state.bg; // XOR

		this.state.U = this.state.bg ^ this.state.U; // XOR

		this.state.ae = this.state.U ^ this.state.ae; // XOR

		this.state.bm = this.state.P & this.state.bm; // AND

		this.state.U = this.state.f | this.state.u; // OR

		this.state.aB = this.state.U ^ this.state.aB; // XOR

		this.state.aN = this.state.aB ^ this.state.aN; // XOR

		this.state.aN = this.state.al | this.state.aN; // OR

		this.state.aN = this.state.bM ^ this.state.aN; // XOR

		this.state.ar = this.state.aB ^ this.state.ar; // XOR

		this.state.aB = this.state.P & ~this.state.U; // AND NOT

		this.state.aB = this.state.aB & this.state.ad; // AND

		this.state.aB = this.state.bm ^ this.state.aB; // XOR

		this.state.aI = this.state.aB ^ this.state.aI; // XOR

		this.state.aI = this.state.aL & ~this.state.aI; // AND NOT

		this.state.aI = this.state.aU ^ this.state.aI; // XOR

		// z is still the incoming z at this point.
		this.state.aI = this.state.aI ^ this.state.z; // XOR

		this.state.aU = this.state.aI & ~this.state.ay; // AND NOT

		this.state.ba = this.state.U ^ this.state.ba; // XOR

		this.state.ah = this.state.ba ^ this.state.ah; // XOR

		this.state.ba = this.state.P & ~this.state.U; // AND NOT

		this.state.ba = this.state.cd ^ this.state.ba; // XOR

		this.state.af = this.state.U ^ this.state.af; // XOR

		this.state.af = this.state.ad & ~this.state.af; // AND NOT

		this.state.af = this.state.bW ^ this.state.af; // XOR

		this.state.aO = this.state.U ^ this.state.aO; // XOR

		this.state.U = this.state.ad & ~this.state.aO; // AND NOT

		this.state.U = this.state.ch ^ this.state.U; // XOR

		this.state.U = this.state.al | this.state.U; // OR

		this.state.U = this.state.af ^ this.state.U; // XOR

		this.state.U = this.state.aL & this.state.U; // AND

		this.state.aO = this.state.ad & ~this.state.aO; // AND NOT

		this.state.aO = this.state.ba ^ this.state.aO; // XOR

		this.state.aO = this.state.aO & ~this.state.al; // AND NOT

		this.state.aO = this.state.ah ^ this.state.aO; // XOR

		this.state.aO = this.state.aL & ~this.state.aO; // AND NOT

		this.state.aO = this.state.aN ^ this.state.aO; // XOR

		this.state.N = this.state.aO ^ this.state.N; // XOR

		this.state.aO = this.state.ad & this.state.f; // AND

		this.state.aO = this.state.bR ^ this.state.aO; // XOR

		this.state.aO = this.state.al | this.state.aO; // OR

		this.state.aO = this.state.ar ^ this.state.aO; // XOR

		this.state.U = this.state.aO ^ this.state.U; // XOR

		this.state.bu = this.state.U ^ this.state.bu; // XOR

		this.state.o = this.state.I | this.state.o; // OR

		this.state.o = this.state.aa ^ this.state.o; // XOR

		this.state.bo = this.state.o ^ this.state.bo; // XOR

		// aj is the pivot of the following block. Almost every term until V is formed masks or ORs
		// with this aj.
		this.state.aj = this.state.bo ^ this.state.aj; // XOR

		this.state.bo = this.state.aj | this.state.n; // OR

		// n ^ (aj | n) equals aj & ~n, so bo becomes aj ^ (X & aj & ~n).
		this.state.bo = this.state.n ^ this.state.bo; // XOR

		this.state.bo = this.state.X & this.state.bo; // AND

		this.state.bo = this.state.aj ^ this.state.bo; // XOR

		// am & ~aj is computed into o here and again into ar and o below. Each copy is then
		// changed in place by a different follow-up.
		this.state.o = this.state.am & ~this.state.aj; // AND NOT

		this.state.o = this.state.Z ^ this.state.o; // XOR

		this.state.aa = this.state.c & ~this.state.aj; // AND NOT

		this.state.aa = this.state.am ^ this.state.aa; // XOR

		// ab and aa are read here with ab's incoming value.
		this.state.U = this.state.ab & this.state.aa; // AND

		this.state.aO = this.state.ab & ~this.state.aa; // AND NOT

		this.state.ar = this.state.am & ~this.state.aj; // AND NOT

		this.state.ar = this.state.ar & ~this.state.ab; // AND NOT

		this.state.ar = this.state.n & ~this.state.ar; // AND NOT

		this.state.bR = this.state.u & ~this.state.aj; // AND NOT

		this.state.bR = this.state.bR & ~this.state.f; // AND NOT

		this.state.aN = this.state.aj | this.state.bI; // OR

		this.state.aN = this.state.bw ^ this.state.aN; // XOR

		this.state.ah = this.state.an & ~this.state.aj; // AND NOT

		this.state.ah = this.state.bH ^ this.state.ah; // XOR

		this.state.ah = this.state.X & ~this.state.ah; // AND NOT

		this.state.ba = this.state.Z & ~this.state.aj; // AND NOT

		this.state.ba = this.state.s ^ this.state.ba; // XOR

		this.state.ba = this.state.ab & ~this.state.ba; // AND NOT

		this.state.ba = this.state.o ^ this.state.ba; // XOR

		this.state.ba = this.state.n & this.state.ba; // AND

		this.state.o = this.state.aj | this.state.s; // OR

		this.state.o = this.state.q ^ this.state.o; // XOR

		this.state.U = this.state.o ^ this.state.U; // XOR

		this.state.o = this.state.am & ~this.state.aj; // AND NOT

		this.state.o = this.state.s ^ this.state.o; // XOR

		this.state.o = this.state.ab & ~this.state.o; // AND NOT

		this.state.af = this.state.u & ~this.state.aj; // AND NOT

		this.state.af = this.state.an ^ this.state.af; // XOR

		this.state.af = this.state.af & this.state.X; // AND

		this.state.af = this.state.bL ^ this.state.af; // XOR

		this.state.an = this.state.aj | this.state.bw; // OR

		this.state.an = this.state.n ^ this.state.an; // XOR

		this.state.ch = this.state.X | this.state.an; // OR

		this.state.ch = this.state.bL ^ this.state.ch; // XOR

		this.state.ch = this.state.ch & ~this.state.f; // AND NOT

		this.state.an = this.state.an & ~this.state.X; // AND NOT

		this.state.bI = this.state.bI & ~this.state.aj; // AND NOT

		this.state.bI = this.state.u ^ this.state.bI; // XOR

		this.state.bI = this.state.X & ~this.state.bI; // AND NOT

		this.state.bI = this.state.aN ^ this.state.bI; // XOR

		this.state.bI = this.state.f | this.state.bI; // OR

		this.state.aN = this.state.aj | this.state.bN; // OR

		this.state.aN = this.state.am ^ this.state.aN; // XOR

		this.state.bW = this.state.s ^ this.state.aj; // XOR

		this.state.S = this.state.aj | this.state.S; // OR

		this.state.S = this.state.n ^ this.state.S; // XOR

		this.state.bN = this.state.aj | this.state.bN; // OR

		this.state.bN = this.state.Z ^ this.state.bN; // XOR

		this.state.aO = this.state.bN ^ this.state.aO; // XOR

		this.state.bN = this.state.bL & ~this.state.aj; // AND NOT

		this.state.bN = this.state.bL ^ this.state.bN; // XOR

		this.state.bN = this.state.bN & ~this.state.X; // AND NOT

		this.state.bN = this.state.f | this.state.bN; // OR

		this.state.cd = this.state.c & ~this.state.aj; // AND NOT

		this.state.cd = this.state.l ^ this.state.cd; // XOR

		this.state.cd = this.state.ab & ~this.state.cd; // AND NOT

		// l is reused for c ^ aj. Its incoming value was read just above.
		this.state.l = this.state.c ^ this.state.aj; // XOR

		this.state.aC = this.state.l ^ this.state.aC; // XOR

		this.state.ba = this.state.aC ^ this.state.ba; // XOR

		this.state.bL = this.state.aj | this.state.bL; // OR

		this.state.bL = this.state.av ^ this.state.bL; // XOR

		this.state.bL = this.state.f | this.state.bL; // OR

		this.state.bL = this.state.S ^ this.state.bL; // XOR

		this.state.bL = this.state.b | this.state.bL; // OR

		this.state.bc = this.state.bc & ~this.state.aj; // AND NOT

		this.state.bc = this.state.s ^ this.state.bc; // XOR

		this.state.bc = this.state.ab & ~this.state.bc; // AND NOT

		this.state.bc = this.state.bW ^ this.state.bc; // XOR

		this.state.bH = this.state.bH ^ this.state.aj; // XOR

		this.state.ah = this.state.bH ^ this.state.ah; // XOR

		this.state.bI = this.state.ah ^ this.state.bI; // XOR

		this.state.bL = this.state.bI ^ this.state.bL; // XOR

		// V is set here. Together with k and later Q, it drives the long series of V, k and Q
		// combinations.
		this.state.V = this.state.bL ^ this.state.V; // XOR

		// The three identical V | k values go to bL, bI and ah. These are later XORed with
		// different terms (ar, cj and Q), so all three copies are needed.
		this.state.bL = this.state.V | this.state.k; // OR

		this.state.bI = this.state.V | this.state.k; // OR

		this.state.ah = this.state.V | this.state.k; // OR

		this.state.bH = this.state.k & ~this.state.V; // AND NOT

		this.state.aA = this.state.aA ^ this.state.aj; // XOR

		this.state.bW = this.state.ab & this.state.aA; // AND

		this.state.bW = this.state.aN ^ this.state.bW; // XOR

		this.state.aN = this.state.n & ~this.state.bW; // AND NOT

		this.state.aN = this.state.bW ^ this.state.aN; // XOR

		this.state.aN = this.state.aN & ~this.state.L; // AND NOT

		this.state.bW = this.state.ab & this.state.aA; // AND

		this.state.bW = this.state.l ^ this.state.bW; // XOR

		this.state.bW = this.state.n & this.state.bW; // AND

		this.state.bW = this.state.bc ^ this.state.bW; // XOR

		this.state.aN = this.state.bW ^ this.state.aN; // XOR

		this.state.a = this.state.aN ^ this.state.a; // XOR

		this.state.aA = this.state.aA | this.state.ab; // OR

		this.state.aA = this.state.n & ~this.state.aA; // AND NOT

		this.state.aN = this.state.aj | this.state.bw; // OR

		this.state.aN = this.state.aN & ~this.state.f; // AND NOT

		this.state.aN = this.state.bo ^ this.state.aN; // XOR

		this.state.aN = this.state.aN & ~this.state.b; // AND NOT

		this.state.bo = this.state.aj | this.state.am; // OR

		this.state.bo = this.state.c ^ this.state.bo; // XOR

		this.state.o = this.state.bo ^ this.state.o; // XOR

		this.state.ar = this.state.o ^ this.state.ar; // XOR

		this.state.aP = this.state.bo ^ this.state.aP; // XOR

		this.state.aP = this.state.n & ~this.state.aP; // AND NOT

		this.state.aP = this.state.aO ^ this.state.aP; // XOR

		this.state.aO = this.state.aj | this.state.bw; // OR

		this.state.aO = this.state.bw ^ this.state.aO; // XOR

		this.state.bR = this.state.aO ^ this.state.bR; // XOR

		this.state.bR = this.state.bR | this.state.b; // OR

		this.state.aO = this.state.aj | this.state.c; // OR

		this.state.aO = this.state.ab & ~this.state.aO; // AND NOT

		this.state.aO = this.state.Z ^ this.state.aO; // XOR

		this.state.aO = this.state.n & ~this.state.aO; // AND NOT

		this.state.aO = this.state.s ^ this.state.aO; // XOR

		this.state.aO = this.state.aO | this.state.L; // OR

		this.state.aO = this.state.ba ^ this.state.aO; // XOR

		// F changes here. aO and ba are then formed from the new F together with C.
		this.state.F = this.state.aO ^ this.state.F; // XOR

		this.state.aO = this.state.C & ~this.state.F; // AND NOT

		this.state.ba = this.state.F ^ this.state.C; // XOR

		this.state.Z = this.state.ab & ~this.state.aj; // AND NOT

		this.state.Z = this.state.aa ^ this.state.Z; // XOR

		this.state.aA = this.state.Z ^ this.state.aA; // XOR

		this.state.aA = this.state.L | this.state.aA; // OR

		this.state.aA = this.state.ar ^ this.state.aA; // XOR

		// Q is updated here, and every later read of Q sees this value.
		this.state.Q = this.state.aA ^ this.state.Q; // XOR

		this.state.aA = this.state.Q & ~this.state.V; // AND NOT

		this.state.ar = this.state.Q & ~this.state.k; // AND NOT

		// Z, aa and bo all receive the same ar & ~V. aa is later XORed with cj and bo with bM.
		this.state.Z = this.state.ar & ~this.state.V; // AND NOT

		this.state.aa = this.state.ar & ~this.state.V; // AND NOT

		this.state.bo = this.state.ar & ~this.state.V; // AND NOT

		this.state.o = this.state.V | this.state.Q; // OR

		// Q ^ (V | Q) equals V & ~Q.
		this.state.o = this.state.Q ^ this.state.o; // XOR

		this.state.bW = this.state.k ^ this.state.Q; // XOR

		this.state.bc = this.state.bW & ~this.state.V; // AND NOT

		this.state.aA = this.state.bW ^ this.state.aA; // XOR

		this.state.l = this.state.bW & ~this.state.V; // AND NOT

		this.state.bW = this.state.V | this.state.bW; // OR

		this.state.bW = this.state.k ^ this.state.bW; // XOR

		this.state.ah = this.state.Q ^ this.state.ah; // XOR

		this.state.av = this.state.V | this.state.Q; // OR

		this.state.av = this.state.ar ^ this.state.av; // XOR

		this.state.aC = this.state.Q ^ this.state.V; // XOR

		// aB and bm both start from Q & ~V. aB is then XORed with cj, and bm with bM.
		this.state.aB = this.state.Q & ~this.state.V; // AND NOT

		this.state.bm = this.state.Q & ~this.state.V; // AND NOT

		this.state.bM = this.state.k | this.state.Q; // OR

		this.state.bH = this.state.bM ^ this.state.bH; // XOR

		this.state.bg = this.state.V | this.state.bM; // OR

		this.state.bg = this.state.ar ^ this.state.bg; // XOR

		this.state.bo = this.state.bM ^ this.state.bo; // XOR

		this.state.bm = this.state.bM ^ this.state.bm; // XOR

		this.state.ar = this.state.bM & ~this.state.Q; // AND NOT

		this.state.bL = this.state.ar ^ this.state.bL; // XOR

		this.state.ar = this.state.V | this.state.bM; // OR

		this.state.bO = this.state.V | this.state.Q; // OR

		this.state.cj = this.state.k & ~this.state.Q; // AND NOT

		this.state.ck = this.state.cj & ~this.state.V; // AND NOT

		this.state.ck = this.state.k ^ this.state.ck; // XOR

		this.state.aB = this.state.cj ^ this.state.aB; // XOR

		this.state.x = this.state.cj & ~this.state.V; // AND NOT

		this.state.x = this.state.bM ^ this.state.x; // XOR

		this.state.l = this.state.cj ^ this.state.l; // XOR

		this.state.cj = this.state.k & this.state.Q; // AND

		this.state.bc = this.state.cj ^ this.state.bc; // XOR

		this.state.bI = this.state.cj ^ this.state.bI; // XOR

		this.state.aa = this.state.cj ^ this.state.aa; // XOR

		this.state.bV = this.state.V | this.state.cj; // OR

		this.state.bV = this.state.k ^ this.state.bV; // XOR

		// Q & ~(k & Q) equals Q & ~k.
		this.state.cj = this.state.Q & ~this.state.cj; // AND NOT

		this.state.bD = this.state.bw & ~this.state.aj; // AND NOT

		this.state.bD = this.state.u ^ this.state.bD; // XOR

		this.state.bh = this.state.bD ^ this.state.bh; // XOR

		this.state.bh = this.state.bh & ~this.state.f; // AND NOT

		this.state.bh = this.state.af ^ this.state.bh; // XOR

		this.state.bh = this.state.b | this.state.bh; // OR

		this.state.an = this.state.bD ^ this.state.an; // XOR

		this.state.ch = this.state.an ^ this.state.ch; // XOR

		this.state.bR = this.state.ch ^ this.state.bR; // XOR

		this.state.bs = this.state.bR ^ this.state.bs; // XOR

		this.state.bR = this.state.Q & ~this.state.bs; // AND NOT

		this.state.ch = this.state.ae & ~this.state.bs; // AND NOT

		this.state.q = this.state.q & ~this.state.aj; // AND NOT

		this.state.q = this.state.am ^ this.state.q; // XOR

		this.state.cd = this.state.q ^ this.state.cd; // XOR

		this.state.cd = this.state.n & this.state.cd; // AND

		this.state.cd = this.state.U ^ this.state.cd; // XOR

		this.state.cd = this.state.L | this.state.cd; // OR

		this.state.cd = this.state.aP ^ this.state.cd; // XOR

		this.state.cd = this.state.cd ^ this.state.i; // XOR

		this.state.aP = this.state.ay | this.state.cd; // OR

		this.state.U = this.state.cd & ~this.state.ay; // AND NOT

		this.state.q = this.state.aI | this.state.cd; // OR

		this.state.bw = this.state.bw & ~this.state.aj; // AND NOT

		this.state.bw = this.state.bw & ~this.state.X; // AND NOT

		this.state.bw = this.state.aj ^ this.state.bw; // XOR

		this.state.bw = this.state.f | this.state.bw; // OR

		this.state.bw = this.state.aZ ^ this.state.bw; // XOR

		this.state.aN = this.state.bw ^ this.state.aN; // XOR

		this.state.g = this.state.aN ^ this.state.g; // XOR

		this.state.aN = this.state.u & ~this.state.aj; // AND NOT

		this.state.aN = this.state.n ^ this.state.aN; // XOR

		this.state.aN = this.state.aN & ~this.state.X; // AND NOT

		this.state.aN = this.state.S ^ this.state.aN; // XOR

		this.state.bN = this.state.aN ^ this.state.bN; // XOR

		this.state.bh = this.state.bN ^ this.state.bh; // XOR

		this.state.ac = this.state.bh ^ this.state.ac; // XOR

		// bh is reassigned from the updated ac. Its previous value was already folded into ac.
		this.state.bh = this.state.ac | this.state.ci; // OR

		this.state.bZ = this.state.bZ & ~this.state.I; // AND NOT

		this.state.bZ = this.state.B ^ this.state.bZ; // XOR

		this.state.bZ = this.state.ak & this.state.bZ; // AND

		this.state.bZ = this.state.ao ^ this.state.bZ; // XOR

		// v is updated here. The block that follows combines v with bE, aL and bi.
		this.state.v = this.state.bZ ^ this.state.v; // XOR

		this.state.bZ = this.state.bS ^ this.state.v; // XOR

		this.state.ao = this.state.v & ~this.state.bE; // AND NOT

		this.state.B = this.state.aL & this.state.ao; // AND

		this.state.ao = this.state.aL & ~this.state.ao; // AND NOT

		this.state.ao = this.state.cb ^ this.state.ao; // XOR

		this.state.ao = this.state.bi & this.state.ao; // AND

		this.state.bN = this.state.v & ~this.state.bl; // AND NOT

		this.state.bN = this.state.bE ^ this.state.bN; // XOR

		this.state.bN = this.state.aL & this.state.bN; // AND

		this.state.aN = this.state.v & ~this.state.bE; // AND NOT

		this.state.aN = this.state.bl ^ this.state.aN; // XOR

		this.state.S = this.state.aL & this.state.aN; // AND

		this.state.S = this.state.bZ ^ this.state.S; // XOR

		this.state.ao = this.state.S ^ this.state.ao; // XOR

		this.state.S = this.state.aL | this.state.aN; // OR

		this.state.S = this.state.bi & this.state.S; // AND

		this.state.bZ = this.state.v & this.state.bE; // AND

		this.state.bZ = this.state.aD ^ this.state.bZ; // XOR

		// bw and bZ both take aL & bZ. bw is assigned first because the next statement overwrites
		// bZ in place.
		this.state.bw = this.state.aL & this.state.bZ; // AND

		this.state.bZ = this.state.aL & this.state.bZ; // AND

		this.state.aZ = this.state.v & this.state.bE; // AND

		this.state.aZ = this.state.bl ^ this.state.aZ; // XOR

		this.state.aZ = this.state.aL & ~this.state.aZ; // AND NOT

		this.state.am = this.state.v & ~this.state.bE; // AND NOT

		this.state.am = this.state.aD ^ this.state.am; // XOR

		this.state.bZ = this.state.am ^ this.state.bZ; // XOR

		this.state.bZ = this.state.bi & ~this.state.bZ; // AND NOT

		this.state.am = this.state.v & ~this.state.bE; // AND NOT

		this.state.am = this.state.cb ^ this.state.am; // XOR

		this.state.am = this.state.aL & this.state.am; // AND

		this.state.am = this.state.bi & ~this.state.am; // AND NOT

		this.state.aD = this.state.cb ^ this.state.v; // XOR

		this.state.bN = this.state.aD ^ this.state.bN; // XOR

		this.state.aD = this.state.aD & ~this.state.aL; // AND NOT

		// The incoming aK is read only here.
		this.state.aK = this.state.v & ~this.state.aK; // AND NOT

		this.state.aK = this.state.cb ^ this.state.aK; // XOR

		this.state.aD = this.state.aK ^ this.state.aD; // XOR

		this.state.aD = this.state.bi & this.state.aD; // AND

		this.state.aD = this.state.bN ^ this.state.aD; // XOR

		this.state.aD = this.state.al | this.state.aD; // OR

		this.state.bN = this.state.bE ^ this.state.v; // XOR

		this.state.bN = this.state.aL & this.state.bN; // AND

		this.state.bN = this.state.aK ^ this.state.bN; // XOR

		this.state.aK = this.state.v & ~this.state.as; // AND NOT

		this.state.B = this.state.aK ^ this.state.B; // XOR

		this.state.bZ = this.state.B ^ this.state.bZ; // XOR

		this.state.bZ = this.state.bZ & this.state.al; // AND

		this.state.bS = this.state.v & ~this.state.bS; // AND NOT

		this.state.bS = this.state.as ^ this.state.bS; // XOR

		this.state.bJ = this.state.bS ^ this.state.bJ; // XOR

		this.state.bJ = this.state.bi & ~this.state.bJ; // AND NOT

		this.state.bJ = this.state.al & ~this.state.bJ; // AND NOT

		this.state.bJ = this.state.ao ^ this.state.bJ; // XOR

		this.state.w = this.state.bJ ^ this.state.w; // XOR

		this.state.bw = this.state.bS ^ this.state.bw; // XOR

		this.state.bw = this.state.bi & this.state.bw; // AND

		this.state.bw = this.state.bN ^ this.state.bw; // XOR

		this.state.bw = this.state.bw & this.state.al; // AND

		this.state.bN = this.state.v & this.state.bE; // AND

		this.state.bN = this.state.bE ^ this.state.bN; // XOR

		this.state.bN = this.state.aL & ~this.state.bN; // AND NOT

		this.state.bN = this.state.aN ^ this.state.bN; // XOR

		this.state.am = this.state.bN ^ this.state.am; // XOR

		this.state.bw = this.state.am ^ this.state.bw; // XOR

		// e is updated here. The following terms combine it with F, C and ci.
		this.state.e = this.state.bw ^ this.state.e; // XOR

		this.state.bw = this.state.e & ~this.state.F; // AND NOT

		this.state.bN = this.state.e & ~this.state.bw; // AND NOT

		this.state.bN = this.state.bN ^ this.state.C; // XOR

		this.state.aN = this.state.ci | this.state.e; // OR

		this.state.bS = this.state.ac | this.state.aN; // OR

		this.state.bJ = this.state.e & ~this.state.ci; // AND NOT

		this.state.ao = this.state.e & ~this.state.bJ; // AND NOT

		this.state.as = this.state.C & ~this.state.e; // AND NOT

		this.state.B = this.state.e & this.state.F; // AND

		this.state.as = this.state.B ^ this.state.as; // XOR

		this.state.aK = this.state.C & this.state.B; // AND

		this.state.cb = this.state.ci ^ this.state.e; // XOR

		this.state.an = this.state.C & this.state.e; // AND

		this.state.an = this.state.bw ^ this.state.an; // XOR

		this.state.bD = this.state.C & this.state.e; // AND

		this.state.bD = this.state.B ^ this.state.bD; // XOR

		this.state.B = this.state.F & ~this.state.e; // AND NOT

		this.state.af = this.state.B | this.state.e; // OR

		this.state.af = this.state.af ^ this.state.C; // XOR

		this.state.aK = this.state.B ^ this.state.aK; // XOR

		this.state.aM = this.state.C & this.state.e; // AND

		this.state.aM = this.state.B ^ this.state.aM; // XOR

		this.state.B = this.state.C & ~this.state.e; // AND NOT

		this.state.B = this.state.bw ^ this.state.B; // XOR

		this.state.aq = this.state.C & ~this.state.e; // AND NOT

		this.state.H = this.state.ci & ~this.state.e; // AND NOT

		this.state.bv = this.state.e | this.state.H; // OR

		// aS is reused as F ^ e. bU, aJ, aq and bQ are then masked from it with C.
		this.state.aS = this.state.F ^ this.state.e; // XOR

		this.state.bU = this.state.C & ~this.state.aS; // AND NOT

		this.state.bU = this.state.aS ^ this.state.bU; // XOR

		this.state.aJ = this.state.C & this.state.aS; // AND

		this.state.aJ = this.state.aS ^ this.state.aJ; // XOR

		this.state.aq = this.state.aS ^ this.state.aq; // XOR

		this.state.bQ = this.state.C & this.state.aS; // AND

		this.state.bQ = this.state.e ^ this.state.bQ; // XOR

		this.state.bj = this.state.C & this.state.e; // AND

		this.state.bj = this.state.F ^ this.state.bj; // XOR

		this.state.bx = this.state.ci & this.state.e; // AND

		this.state.aD = this.state.am ^ this.state.aD; // XOR

		this.state.A = this.state.aD ^ this.state.A; // XOR

		this.state.aH = this.state.v & this.state.aH; // AND

		this.state.aH = this.state.bE ^ this.state.aH; // XOR

		this.state.aZ = this.state.aH ^ this.state.aZ; // XOR

		this.state.S = this.state.aZ ^ this.state.S; // XOR

		this.state.bZ = this.state.S ^ this.state.bZ; // XOR

		// K changes here and later masks the y, Q and bs combinations.
		this.state.K = this.state.bZ ^ this.state.K; // XOR

		this.state.bR = this.state.K & ~this.state.bR; // AND NOT

		// i is rebuilt from its incoming value and I. The earlier XOR into cd was the only other
		// read of the incoming i.
		this.state.i = this.state.i & this.state.I; // AND

		this.state.i = this.state.ap ^ this.state.i; // XOR

		this.state.i = this.state.z | this.state.i; // OR

		this.state.aY = this.state.i ^ this.state.aY; // XOR

		this.state.aY = this.state.aY & ~this.state.ak; // AND NOT

		this.state.aY = this.state.by ^ this.state.aY; // XOR

		// bY is updated here and drives the block that follows. It is XORed a second time later,
		// and the terms after that point read the second value.
		this.state.bY = this.state.aY ^ this.state.bY; // XOR

		this.state.aY = this.state.bY & ~this.state.cf; // AND NOT

		// by and aY both take R | aY. by is assigned first because the next statement overwrites
		// aY in place.
		this.state.by = this.state.R | this.state.aY; // OR

		this.state.aY = this.state.R | this.state.aY; // OR

		this.state.aQ = this.state.bY & this.state.aQ; // AND

		this.state.aQ = this.state.cl ^ this.state.aQ; // XOR

		this.state.aQ = this.state.ax & ~this.state.aQ; // AND NOT

		this.state.ce = this.state.bY & ~this.state.ce; // AND NOT

		this.state.ce = this.state.cn ^ this.state.ce; // XOR

		this.state.cn = this.state.bY & ~this.state.cf; // AND NOT

		this.state.cn = this.state.cf ^ this.state.cn; // XOR

		this.state.cn = this.state.R & this.state.cn; // AND

		this.state.aW = this.state.bY & ~this.state.aW; // AND NOT

		this.state.aW = this.state.bk ^ this.state.aW; // XOR

		this.state.aW = this.state.ax & ~this.state.aW; // AND NOT

		this.state.bX = this.state.bX & ~this.state.bY; // AND NOT

		this.state.bk = this.state.bY & ~this.state.R; // AND NOT

		this.state.cl = this.state.bY & this.state.cf; // AND

		this.state.i = this.state.bY & ~this.state.az; // AND NOT

		this.state.i = this.state.aX ^ this.state.i; // XOR

		// From here z is a temporary. Its incoming value was last read when i was rebuilt just
		// above.
		this.state.z = this.state.bY & this.state.ca; // AND

		this.state.z = this.state.bP ^ this.state.z; // XOR

		this.state.z = this.state.ax & ~this.state.z; // AND NOT

		this.state.p = this.state.bY & ~this.state.p; // AND NOT

		this.state.p = this.state.au ^ this.state.p; // XOR

		this.state.p = this.state.ax & ~this.state.p; // AND NOT

		this.state.p = this.state.ce ^ this.state.p; // XOR

		this.state.ce = this.state.bY & this.state.cf; // AND

		this.state.ce = this.state.cf ^ this.state.ce; // XOR

		this.state.ce = this.state.ce & ~this.state.R; // AND NOT

		this.state.au = this.state.ag | this.state.bY; // OR

		this.state.au = this.state.aX ^ this.state.au; // XOR

		this.state.z = this.state.au ^ this.state.z; // XOR

		this.state.au = this.state.bY & this.state.aX; // AND

		this.state.au = this.state.cg ^ this.state.au; // XOR

		this.state.au = this.state.ax & this.state.au; // AND

		this.state.au = this.state.bt ^ this.state.au; // XOR

		this.state.au = this.state.br & ~this.state.au; // AND NOT

		this.state.au = this.state.p ^ this.state.au; // XOR

		this.state.M = this.state.au ^ this.state.M; // XOR

		this.state.aV = this.state.bY & ~this.state.aV; // AND NOT

		this.state.aV = this.state.ag ^ this.state.aV; // XOR

		this.state.aV = this.state.ax & this.state.aV; // AND

		this.state.aV = this.state.i ^ this.state.aV; // XOR

		this.state.bA = this.state.bY & ~this.state.bA; // AND NOT

		this.state.bA = this.state.cg ^ this.state.bA; // XOR

		this.state.aQ = this.state.bA ^ this.state.aQ; // XOR

		this.state.ca = this.state.bY & this.state.ca; // AND

		this.state.ca = this.state.cc ^ this.state.ca; // XOR

		this.state.ca = this.state.br & ~this.state.ca; // AND NOT

		this.state.ca = this.state.aQ ^ this.state.ca; // XOR

		// y is updated here. y, Q, bs and K feed the following block.
		this.state.y = this.state.ca ^ this.state.y; // XOR

		this.state.ca = this.state.y | this.state.Q; // OR

		this.state.aQ = this.state.y & ~this.state.bs; // AND NOT

		this.state.cc = this.state.y ^ this.state.Q; // XOR

		this.state.bA = this.state.cc & ~this.state.bs; // AND NOT

		this.state.bA = this.state.y ^ this.state.bA; // XOR

		this.state.bA = this.state.K & ~this.state.bA; // AND NOT

		this.state.cg = this.state.cc & ~this.state.bs; // AND NOT

		this.state.cg = this.state.ca ^ this.state.cg; // XOR

		this.state.cg = this.state.K & ~this.state.cg; // AND NOT

		this.state.ca = this.state.cc & ~this.state.bs; // AND NOT

		this.state.ca = this.state.Q ^ this.state.ca; // XOR

		this.state.bR = this.state.ca ^ this.state.bR; // XOR

		this.state.aQ = this.state.cc ^ this.state.aQ; // XOR

		this.state.aQ = this.state.K & this.state.aQ; // AND

		this.state.ca = this.state.bs | this.state.cc; // OR

		this.state.ca = this.state.y ^ this.state.ca; // XOR

		this.state.cg = this.state.ca ^ this.state.cg; // XOR

		this.state.ca = this.state.bs | this.state.cc; // OR

		this.state.ca = this.state.cc ^ this.state.ca; // XOR

		// These two statements split ca by K: cc keeps the lanes where K is set, and ca keeps the
		// lanes where K is clear. cc must be assigned first because ca is masked in place.
		this.state.cc = this.state.ca & this.state.K; // AND

		this.state.ca = this.state.ca & ~this.state.K; // AND NOT

		this.state.i = this.state.Q & ~this.state.y; // AND NOT

		this.state.ag = this.state.bs | this.state.i; // OR

		this.state.au = this.state.K & ~this.state.i; // AND NOT

		this.state.cc = this.state.i ^ this.state.cc; // XOR

		this.state.cc = this.state.r | this.state.cc; // OR

		this.state.p = this.state.i & ~this.state.bs; // AND NOT

		this.state.bt = this.state.bs | this.state.y; // OR

		this.state.bP = this.state.Q & this.state.y; // AND

		this.state.bt = this.state.bP ^ this.state.bt; // XOR

		this.state.aQ = this.state.bt ^ this.state.aQ; // XOR

		this.state.cc = this.state.aQ ^ this.state.cc; // XOR

		this.state.aQ = this.state.y & ~this.state.Q; // AND NOT

		this.state.bt = this.state.aQ & ~this.state.bs; // AND NOT

		this.state.bt = this.state.i ^ this.state.bt; // XOR

		this.state.au = this.state.bt ^ this.state.au; // XOR

		this.state.au = this.state.r | this.state.au; // OR

		this.state.au = this.state.cg ^ this.state.au; // XOR

		// This splits au and bu the same way: cg gets bu & ~au before au is masked with ~bu in
		// place.
		this.state.cg = this.state.bu & ~this.state.au; // AND NOT

		this.state.au = this.state.au & ~this.state.bu; // AND NOT

		this.state.bt = this.state.K & ~this.state.aQ; // AND NOT

		this.state.bt = this.state.p ^ this.state.bt; // XOR

		this.state.bt = this.state.bt & ~this.state.r; // AND NOT

		this.state.ag = this.state.aQ ^ this.state.ag; // XOR

		this.state.bA = this.state.ag ^ this.state.bA; // XOR

		this.state.bt = this.state.bA ^ this.state.bt; // XOR

		this.state.bA = this.state.bu | this.state.bt; // OR

		this.state.bA = this.state.cc ^ this.state.bA; // XOR

		this.state.j = this.state.bA ^ this.state.j; // XOR

		this.state.bt = this.state.bt & this.state.bu; // AND

		this.state.bt = this.state.cc ^ this.state.bt; // XOR

		this.state.bt = this.state.bt ^ this.state.ax; // XOR

		this.state.ca = this.state.aQ ^ this.state.ca; // XOR

		this.state.ca = this.state.r | this.state.ca; // OR

		this.state.ca = this.state.bR ^ this.state.ca; // XOR

		this.state.au = this.state.ca ^ this.state.au; // XOR

		// ab changes here. The aj block above read ab with its incoming value, so moving this
		// statement earlier would change those terms.
		this.state.ab = this.state.au ^ this.state.ab; // XOR

		this.state.cg = this.state.ca ^ this.state.cg; // XOR

		// al changes here. The al-masked terms above read the incoming al, while the u and al
		// terms further down read this new value.
		this.state.al = this.state.cg ^ this.state.al; // XOR

		this.state.aX = this.state.bY & ~this.state.aX; // AND NOT

		this.state.aX = this.state.aE ^ this.state.aX; // XOR

		this.state.aW = this.state.aX ^ this.state.aW; // XOR

		this.state.aW = this.state.br & ~this.state.aW; // AND NOT

		this.state.aW = this.state.aV ^ this.state.aW; // XOR

		this.state.bC = this.state.aW ^ this.state.bC; // XOR

		this.state.aW = this.state.bC | this.state.aO; // OR

		this.state.aV = this.state.bC & ~this.state.bs; // AND NOT

		this.state.aX = this.state.bC & ~this.state.bs; // AND NOT

		this.state.aE = this.state.aX & this.state.ae; // AND

		this.state.aX = this.state.aX & this.state.ae; // AND

		this.state.cg = this.state.ae | this.state.bC; // OR

		this.state.cg = this.state.cg & ~this.state.r; // AND NOT

		this.state.ca = this.state.bs | this.state.bC; // OR

		this.state.au = this.state.ae & ~this.state.ca; // AND NOT

		this.state.ca = this.state.ae & this.state.ca; // AND

		this.state.az = this.state.bY & this.state.az; // AND

		this.state.az = this.state.bd ^ this.state.az; // XOR

		this.state.az = this.state.ax & ~this.state.az; // AND NOT

		this.state.az = this.state.bX ^ this.state.az; // XOR

		this.state.az = this.state.br & ~this.state.az; // AND NOT

		this.state.az = this.state.z ^ this.state.az; // XOR

		// bF is updated here. From here on, it is combined with a, A, k and bT.
		this.state.bF = this.state.az ^ this.state.bF; // XOR

		this.state.az = this.state.bF & ~this.state.a; // AND NOT

		this.state.az = this.state.az & ~this.state.bT; // AND NOT

		this.state.z = this.state.bF | this.state.A; // OR

		this.state.bX = this.state.a | this.state.z; // OR

		this.state.bX = this.state.z ^ this.state.bX; // XOR

		this.state.bX = this.state.k & this.state.bX; // AND

		this.state.bd = this.state.z & ~this.state.a; // AND NOT

		this.state.bd = this.state.bF ^ this.state.bd; // XOR

		this.state.bR = this.state.k & this.state.bd; // AND

		this.state.bd = this.state.bd & ~this.state.k; // AND NOT

		this.state.aQ = this.state.z & ~this.state.a; // AND NOT

		this.state.cc = this.state.z & ~this.state.a; // AND NOT

		this.state.bA = this.state.z & ~this.state.A; // AND NOT

		this.state.ag = this.state.a | this.state.bA; // OR

		this.state.ag = this.state.bF ^ this.state.ag; // XOR

		this.state.bA = this.state.a | this.state.bA; // OR

		this.state.bA = this.state.bA | this.state.k; // OR

		this.state.p = this.state.bF & ~this.state.A; // AND NOT

		this.state.i = this.state.p & ~this.state.a; // AND NOT

		this.state.i = this.state.A ^ this.state.i; // XOR

		this.state.p = this.state.p & ~this.state.a; // AND NOT

		this.state.bP = this.state.bF & ~this.state.a; // AND NOT

		this.state.ap = this.state.bF ^ this.state.A; // XOR

		this.state.bZ = this.state.ap & ~this.state.a; // AND NOT

		this.state.S = this.state.k | this.state.bZ; // OR

		this.state.S = this.state.ag ^ this.state.S; // XOR

		this.state.bZ = this.state.bZ & ~this.state.k; // AND NOT

		this.state.bZ = this.state.i ^ this.state.bZ; // XOR

		this.state.cc = this.state.ap ^ this.state.cc; // XOR

		this.state.cc = this.state.cc & ~this.state.k; // AND NOT

		this.state.cc = this.state.ag ^ this.state.cc; // XOR

		this.state.cc = this.state.cc | this.state.bb; // OR

		this.state.bd = this.state.ap ^ this.state.bd; // XOR

		this.state.p = this.state.ap ^ this.state.p; // XOR

		this.state.i = this.state.k & this.state.p; // AND

		this.state.i = this.state.bb | this.state.i; // OR

		this.state.i = this.state.S ^ this.state.i; // XOR

		this.state.p = this.state.k & ~this.state.p; // AND NOT

		this.state.p = this.state.ag ^ this.state.p; // XOR

		this.state.cc = this.state.p ^ this.state.cc; // XOR

		this.state.p = this.state.bF & ~this.state.a; // AND NOT

		this.state.p = this.state.bF ^ this.state.p; // XOR

		this.state.ag = this.state.p & ~this.state.k; // AND NOT

		this.state.bX = this.state.p ^ this.state.bX; // XOR

		this.state.S = this.state.a | this.state.bF; // OR

		this.state.S = this.state.z ^ this.state.S; // XOR

		this.state.S = this.state.S | this.state.k; // OR

		this.state.S = this.state.a ^ this.state.S; // XOR

		this.state.S = this.state.bb | this.state.S; // OR

		this.state.S = this.state.bd ^ this.state.S; // XOR

		this.state.bd = this.state.bF & this.state.A; // AND

		this.state.z = this.state.A & ~this.state.bd; // AND NOT

		this.state.z = this.state.a | this.state.z; // OR

		this.state.aZ = this.state.bd ^ this.state.a; // XOR

		this.state.bR = this.state.aZ ^ this.state.bR; // XOR

		this.state.bR = this.state.bR & ~this.state.bb; // AND NOT

		this.state.ag = this.state.bd ^ this.state.ag; // XOR

		this.state.ag = this.state.ag & ~this.state.bb; // AND NOT

		this.state.bd = this.state.A & ~this.state.bF; // AND NOT

		this.state.aH = this.state.bd & ~this.state.k; // AND NOT

		this.state.aH = this.state.p ^ this.state.aH; // XOR

		this.state.aH = this.state.aH & ~this.state.bb; // AND NOT

		this.state.aH = this.state.bX ^ this.state.aH; // XOR

		this.state.aH = this.state.N & ~this.state.aH; // AND NOT

		this.state.bX = this.state.bd & ~this.state.a; // AND NOT

		this.state.bA = this.state.bX ^ this.state.bA; // XOR

		this.state.bA = this.state.N & this.state.bA; // AND

		this.state.bA = this.state.cc ^ this.state.bA; // XOR

		this.state.L = this.state.bA ^ this.state.L; // XOR

		this.state.z = this.state.bd ^ this.state.z; // XOR

		this.state.z = this.state.k & ~this.state.z; // AND NOT

		this.state.z = this.state.ap ^ this.state.z; // XOR

		this.state.bR = this.state.z ^ this.state.bR; // XOR

		this.state.aH = this.state.bR ^ this.state.aH; // XOR

		// u changes here. The next terms combine the new u with the new al.
		this.state.u = this.state.aH ^ this.state.u; // XOR

		this.state.aH = this.state.u & this.state.al; // AND

		this.state.bR = this.state.u & ~this.state.al; // AND NOT

		this.state.z = this.state.u & ~this.state.al; // AND NOT

		this.state.z = this.state.al ^ this.state.z; // XOR

		this.state.aQ = this.state.bd ^ this.state.aQ; // XOR

		this.state.aQ = this.state.aQ & ~this.state.k; // AND NOT

		this.state.aQ = this.state.aZ ^ this.state.aQ; // XOR

		this.state.ag = this.state.aQ ^ this.state.ag; // XOR

		this.state.ag = this.state.N & ~this.state.ag; // AND NOT

		this.state.ag = this.state.S ^ this.state.ag; // XOR

		this.state.h = this.state.ag ^ this.state.h; // XOR

		this.state.bd = this.state.bd ^ this.state.a; // XOR

		this.state.bd = this.state.k & ~this.state.bd; // AND NOT

		this.state.bd = this.state.a ^ this.state.bd; // XOR

		this.state.bd = this.state.bd | this.state.bb; // OR

		this.state.bd = this.state.bZ ^ this.state.bd; // XOR

		this.state.bd = this.state.N & this.state.bd; // AND

		this.state.bd = this.state.i ^ this.state.bd; // XOR

		this.state.bE = this.state.bd ^ this.state.bE; // XOR

		this.state.I = this.state.bf & ~this.state.I; // AND NOT

		this.state.I = this.state.bB ^ this.state.I; // XOR

		this.state.I = this.state.ak & ~this.state.I; // AND NOT

		this.state.I = this.state.at ^ this.state.I; // XOR

		this.state.bz = this.state.I ^ this.state.bz; // XOR

		this.state.cl = this.state.bz ^ this.state.cl; // XOR

		this.state.cl = this.state.cl | this.state.R; // OR

		this.state.I = this.state.bY & this.state.bz; // AND

		this.state.at = this.state.cf & this.state.bz; // AND

		// ak is reassigned here, after its last read as an incoming mask. Because at = cf & bz,
		// this gives bz & ~cf. Example: bz = 1100, cf = 1010 gives at = 1000 and ak = 0100, which
		// equals 1100 & 0101.
		this.state.ak = this.state.bz & ~this.state.at; // AND NOT

		this.state.bB = this.state.bY & ~this.state.ak; // AND NOT

		this.state.bB = this.state.ak ^ this.state.bB; // XOR

		this.state.bB = this.state.bB | this.state.R; // OR

		this.state.ak = this.state.bY & ~this.state.at; // AND NOT

		this.state.ak = this.state.at ^ this.state.ak; // XOR

		this.state.ak = this.state.ak & ~this.state.R; // AND NOT

		this.state.bf = this.state.R & ~this.state.at; // AND NOT

		this.state.bd = this.state.bY & ~this.state.at; // AND NOT

		this.state.i = this.state.R & this.state.at; // AND

		this.state.bZ = this.state.bY & ~this.state.at; // AND NOT

		this.state.ag = this.state.bY & this.state.at; // AND

		this.state.ag = this.state.bz ^ this.state.ag; // XOR

		this.state.aY = this.state.ag ^ this.state.aY; // XOR

		this.state.aY = this.state.bn & this.state.aY; // AND

		this.state.ak = this.state.ag ^ this.state.ak; // XOR

		this.state.S = this.state.bz & ~this.state.cf; // AND NOT

		this.state.aQ = this.state.bY & this.state.S; // AND

		this.state.aQ = this.state.S ^ this.state.aQ; // XOR

		this.state.bf = this.state.aQ ^ this.state.bf; // XOR

		this.state.bf = this.state.bn & ~this.state.bf; // AND NOT

		this.state.aQ = this.state.aQ & ~this.state.R; // AND NOT

		this.state.aZ = this.state.bY & this.state.S; // AND

		this.state.aZ = this.state.cf ^ this.state.aZ; // XOR

		this.state.by = this.state.aZ ^ this.state.by; // XOR

		this.state.by = this.state.bn & ~this.state.by; // AND NOT

		this.state.by = this.state.aQ ^ this.state.by; // XOR

		this.state.by = this.state.ax & ~this.state.by; // AND NOT

		this.state.I = this.state.S ^ this.state.I; // XOR

		this.state.cl = this.state.I ^ this.state.cl; // XOR

		this.state.cl = this.state.bn & ~this.state.cl; // AND NOT

		this.state.I = this.state.bY & this.state.S; // AND

		this.state.I = this.state.at ^ this.state.I; // XOR

		this.state.i = this.state.I ^ this.state.i; // XOR

		this.state.i = this.state.bn & ~this.state.i; // AND NOT

		this.state.i = this.state.ak ^ this.state.i; // XOR

		this.state.ak = this.state.R & ~this.state.I; // AND NOT

		this.state.ak = this.state.ag ^ this.state.ak; // XOR

		this.state.cl = this.state.ak ^ this.state.cl; // XOR

		this.state.cl = this.state.ax & this.state.cl; // AND

		this.state.ak = this.state.bz & ~this.state.R; // AND NOT

		this.state.ag = this.state.cf ^ this.state.bz; // XOR

		this.state.at = this.state.bY & ~this.state.ag; // AND NOT

		this.state.aQ = this.state.ag ^ this.state.bY; // XOR

		this.state.bB = this.state.aQ ^ this.state.bB; // XOR

		this.state.aQ = this.state.bY & ~this.state.ag; // AND NOT

		this.state.aQ = this.state.S ^ this.state.aQ; // XOR

		this.state.aQ = this.state.aQ ^ this.state.R; // XOR

		this.state.bd = this.state.ag ^ this.state.bd; // XOR

		this.state.ce = this.state.bd ^ this.state.ce; // XOR

		this.state.aY = this.state.ce ^ this.state.aY; // XOR

		this.state.aY = this.state.ax & ~this.state.aY; // AND NOT

		this.state.ce = this.state.R & ~this.state.bz; // AND NOT

		this.state.ce = this.state.I ^ this.state.ce; // XOR

		this.state.ce = this.state.bn & this.state.ce; // AND

		this.state.I = this.state.bz | this.state.cf; // OR

		this.state.bZ = this.state.I ^ this.state.bZ; // XOR

		this.state.ak = this.state.bZ ^ this.state.ak; // XOR

		this.state.ce = this.state.ak ^ this.state.ce; // XOR

		this.state.cl = this.state.ce ^ this.state.cl; // XOR

		// Y changes here. Terms above read the incoming Y, and the aI, a, bF and cd terms below
		// read this one.
		this.state.Y = this.state.cl ^ this.state.Y; // XOR

		this.state.cl = this.state.Y & ~this.state.aI; // AND NOT

		this.state.cl = this.state.Y ^ this.state.cl; // XOR

		this.state.cl = this.state.ay | this.state.cl; // OR

		this.state.ce = this.state.Y ^ this.state.a; // XOR

		this.state.ak = this.state.bF & this.state.ce; // AND

		this.state.ak = this.state.a ^ this.state.ak; // XOR

		this.state.bZ = this.state.ce ^ this.state.bF; // XOR

		this.state.bd = this.state.bT | this.state.ce; // OR

		this.state.ag = this.state.bF & this.state.ce; // AND

		this.state.S = this.state.bF & this.state.Y; // AND

		this.state.aZ = this.state.a | this.state.Y; // OR

		this.state.aZ = this.state.bF & ~this.state.aZ; // AND NOT

		this.state.aZ = this.state.aZ & ~this.state.bT; // AND NOT

		this.state.ap = this.state.Y & this.state.a; // AND

		this.state.bA = this.state.bF & this.state.ap; // AND

		// ap ^ (bF & ap) equals ap & ~bF. Example: ap = 1100, bF = 1010 gives 1000 for the AND and
		// 0100 after the XOR.
		this.state.bA = this.state.ap ^ this.state.bA; // XOR

		this.state.bd = this.state.bA ^ this.state.bd; // XOR

		this.state.bd = this.state.w & ~this.state.bd; // AND NOT

		this.state.bd = this.state.g | this.state.bd; // OR

		this.state.bA = this.state.bA & ~this.state.bT; // AND NOT

		this.state.cc = this.state.bT | this.state.ap; // OR

		this.state.cc = this.state.bZ ^ this.state.cc; // XOR

		this.state.ap = this.state.ap & ~this.state.bT; // AND NOT

		this.state.ap = this.state.ak ^ this.state.ap; // XOR

		this.state.ap = this.state.w & ~this.state.ap; // AND NOT

		this.state.bZ = this.state.Y & ~this.state.cd; // AND NOT

		this.state.bX = this.state.bZ ^ this.state.aI; // XOR

		this.state.bX = this.state.bX & ~this.state.ay; // AND NOT

		this.state.p = this.state.aI | this.state.bZ; // OR

		// bZ ^ (aI | bZ) equals aI & ~bZ.
		this.state.p = this.state.bZ ^ this.state.p; // XOR

		this.state.bX = this.state.p ^ this.state.bX; // XOR

		this.state.p = this.state.bZ & ~this.state.aI; // AND NOT

		this.state.aD = this.state.cd | this.state.bZ; // OR

		this.state.am = this.state.aD & ~this.state.aI; // AND NOT

		this.state.d = this.state.aD ^ this.state.aI; // XOR

		this.state.bp = this.state.ay | this.state.d; // OR

		this.state.bp = this.state.am ^ this.state.bp; // XOR

		this.state.bp = this.state.bp & ~this.state.g; // AND NOT

		this.state.aD = this.state.aD & ~this.state.aI; // AND NOT

		this.state.bK = this.state.Y & ~this.state.aI; // AND NOT

		this.state.aR = this.state.aI | this.state.Y; // OR

		this.state.aT = this.state.Y & ~this.state.aI; // AND NOT

		this.state.aw = this.state.a & ~this.state.Y; // AND NOT

		this.state.aZ = this.state.aw ^ this.state.aZ; // XOR

		this.state.ap = this.state.aZ ^ this.state.ap; // XOR

		this.state.ap = this.state.ap & ~this.state.g; // AND NOT

		this.state.aZ = this.state.bF & this.state.aw; // AND

		this.state.aZ = this.state.aZ & ~this.state.bT; // AND NOT

		this.state.bq = this.state.bT & this.state.aw; // AND

		this.state.aw = this.state.a & ~this.state.aw; // AND NOT

		this.state.ag = this.state.aw ^ this.state.ag; // XOR

		this.state.O = this.state.bF & ~this.state.aw; // AND NOT

		this.state.O = this.state.ce ^ this.state.O; // XOR

		this.state.O = this.state.bT | this.state.O; // OR

		this.state.S = this.state.aw ^ this.state.S; // XOR

		this.state.aw = this.state.bF & ~this.state.Y; // AND NOT

		this.state.bA = this.state.aw ^ this.state.bA; // XOR

		this.state.bA = this.state.w & ~this.state.bA; // AND NOT

		this.state.bA = this.state.cc ^ this.state.bA; // XOR

		this.state.ap = this.state.bA ^ this.state.ap; // XOR

		this.state.ap = this.state.ap ^ this.state.R; // XOR

		// ap and bt are combined several ways below. The ordering only matters where the same
		// field is both read and rewritten.
		this.state.bA = this.state.ap & ~this.state.bt; // AND NOT

		this.state.cc = this.state.ap & this.state.bt; // AND

		this.state.cc = this.state.bt ^ this.state.cc; // XOR

		this.state.aw = this.state.ap & this.state.bt; // AND

		this.state.bG = this.state.ap & ~this.state.bt; // AND NOT

		this.state.bG = this.state.bt ^ this.state.bG; // XOR

		this.state.cp = this.state.ap & this.state.bt; // AND

		this.state.aF = this.state.Y ^ this.state.cd; // XOR

		this.state.aT = this.state.aF ^ this.state.aT; // XOR

		this.state.co = this.state.aT & ~this.state.ay; // AND NOT

		this.state.co = this.state.g | this.state.co; // OR

		this.state.aF = this.state.aF ^ this.state.aI; // XOR

		this.state.U = this.state.aF ^ this.state.U; // XOR

		this.state.aF = this.state.cd & ~this.state.Y; // AND NOT

		this.state.cm = this.state.aI | this.state.aF; // OR

		this.state.aP = this.state.cm ^ this.state.aP; // XOR

		this.state.cm = this.state.aP & ~this.state.g; // AND NOT

		this.state.cm = this.state.aP ^ this.state.cm; // XOR

		this.state.cm = this.state.ci & ~this.state.cm; // AND NOT

		this.state.bK = this.state.aF ^ this.state.bK; // XOR

		this.state.cl = this.state.bK ^ this.state.cl; // XOR

		this.state.cl = this.state.g | this.state.cl; // OR

		this.state.cl = this.state.U ^ this.state.cl; // XOR

		this.state.cm = this.state.cl ^ this.state.cm; // XOR

		// This is D's second update. The D-masked terms near the start already consumed the first
		// update.
		this.state.D = this.state.cm ^ this.state.D; // XOR

		this.state.bK = this.state.ay & ~this.state.bK; // AND NOT

		this.state.bK = this.state.g | this.state.bK; // OR

		this.state.aD = this.state.aF ^ this.state.aD; // XOR

		this.state.cm = this.state.aF ^ this.state.aI; // XOR

		this.state.cm = this.state.ay & ~this.state.cm; // AND NOT

		this.state.cm = this.state.aT ^ this.state.cm; // XOR

		this.state.bK = this.state.cm ^ this.state.bK; // XOR

		this.state.p = this.state.aF ^ this.state.p; // XOR

		this.state.aU = this.state.p ^ this.state.aU; // XOR

		this.state.co = this.state.aU ^ this.state.co; // XOR

		this.state.aF = this.state.cd & ~this.state.aF; // AND NOT

		this.state.q = this.state.aF ^ this.state.q; // XOR

		this.state.q = this.state.ay & this.state.q; // AND

		this.state.q = this.state.am ^ this.state.q; // XOR

		this.state.bp = this.state.q ^ this.state.bp; // XOR

		this.state.bp = this.state.bp & ~this.state.ci; // AND NOT

		this.state.bp = this.state.bK ^ this.state.bp; // XOR

		// This is bY's second update. Terms from here on read this value, while the R and cf block
		// above used the first update.
		this.state.bY = this.state.bp ^ this.state.bY; // XOR

		this.state.bp = this.state.bt & ~this.state.bY; // AND NOT

		this.state.aw = this.state.bp ^ this.state.aw; // XOR

		this.state.bp = this.state.bY ^ this.state.bt; // XOR

		this.state.q = this.state.ap & this.state.bp; // AND

		this.state.q = this.state.bY ^ this.state.q; // XOR

		this.state.am = this.state.ap & this.state.bp; // AND

		this.state.am = this.state.bt ^ this.state.am; // XOR

		this.state.aU = this.state.ap & this.state.bp; // AND

		this.state.p = this.state.h & ~this.state.bY; // AND NOT

		this.state.cm = this.state.bY & this.state.bt; // AND

		this.state.aT = this.state.ap & ~this.state.cm; // AND NOT

		this.state.cl = this.state.bt & ~this.state.cm; // AND NOT

		this.state.cl = this.state.ap & ~this.state.cl; // AND NOT

		this.state.U = this.state.h & this.state.bY; // AND

		this.state.aP = this.state.bY | this.state.bt; // OR

		this.state.ai = this.state.ap & this.state.aP; // AND

		this.state.ai = this.state.bp ^ this.state.ai; // XOR

		this.state.cp = this.state.aP ^ this.state.cp; // XOR

		this.state.m = this.state.ap & ~this.state.aP; // AND NOT

		this.state.cq = this.state.ap & this.state.aP; // AND

		this.state.cq = this.state.bt ^ this.state.cq; // XOR

		this.state.cr = this.state.aP ^ this.state.ap; // XOR

		this.state.aT = this.state.aP ^ this.state.aT; // XOR

		this.state.cs = this.state.aP & ~this.state.bt; // AND NOT

		this.state.cs = this.state.ap & ~this.state.cs; // AND NOT

		this.state.ct = this.state.ap & ~this.state.aP; // AND NOT

		this.state.ct = this.state.bY ^ this.state.ct; // XOR

		this.state.cu = this.state.bY & ~this.state.bt; // AND NOT

		this.state.aU = this.state.cu ^ this.state.aU; // XOR

		this.state.cv = this.state.ap & this.state.cu; // AND

		this.state.cl = this.state.cu ^ this.state.cl; // XOR

		this.state.cu = this.state.ap & this.state.cu; // AND

		this.state.cu = this.state.aP ^ this.state.cu; // XOR

		this.state.aR = this.state.aF ^ this.state.aR; // XOR

		this.state.aF = this.state.aR & ~this.state.ay; // AND NOT

		this.state.aF = this.state.aD ^ this.state.aF; // XOR

		this.state.aF = this.state.g | this.state.aF; // OR

		this.state.aR = this.state.aR & ~this.state.ay; // AND NOT

		this.state.aR = this.state.aI ^ this.state.aR; // XOR

		this.state.aR = this.state.g | this.state.aR; // OR

		this.state.aR = this.state.bX ^ this.state.aR; // XOR

		this.state.aR = this.state.ci & this.state.aR; // AND

		this.state.aR = this.state.co ^ this.state.aR; // XOR

		// This is aG's second update. The opening block read aG only as set from the ci, aq and ck
		// chain.
		this.state.aG = this.state.aR ^ this.state.aG; // XOR

		this.state.aR = this.state.Y & ~this.state.a; // AND NOT

		this.state.co = this.state.bF & this.state.aR; // AND

		this.state.co = this.state.aR ^ this.state.co; // XOR

		this.state.bX = this.state.w & ~this.state.co; // AND NOT

		this.state.aD = this.state.bT | this.state.aR; // OR

		this.state.aD = this.state.S ^ this.state.aD; // XOR

		this.state.aD = this.state.w & this.state.aD; // AND

		this.state.aD = this.state.co ^ this.state.aD; // XOR

		this.state.aD = this.state.g | this.state.aD; // OR

		this.state.co = this.state.bF & ~this.state.aR; // AND NOT

		this.state.S = this.state.a | this.state.aR; // OR

		this.state.cw = this.state.S ^ this.state.bF; // XOR

		this.state.aZ = this.state.cw ^ this.state.aZ; // XOR

		this.state.aZ = this.state.w & this.state.aZ; // AND

		this.state.co = this.state.S ^ this.state.co; // XOR

		this.state.co = this.state.co & ~this.state.bT; // AND NOT

		this.state.co = this.state.ag ^ this.state.co; // XOR

		this.state.az = this.state.S ^ this.state.az; // XOR

		this.state.S = this.state.bF & ~this.state.aR; // AND NOT

		this.state.S = this.state.aR ^ this.state.S; // XOR

		this.state.S = this.state.S & this.state.bT; // AND

		this.state.S = this.state.ce ^ this.state.S; // XOR

		this.state.bX = this.state.S ^ this.state.bX; // XOR

		this.state.aD = this.state.bX ^ this.state.aD; // XOR

		// X is updated last. The aj block read X throughout with its incoming value.
		this.state.X = this.state.aD ^ this.state.X; // XOR

		this.state.aD = this.state.Y & ~this.state.aI; // AND NOT

		this.state.aD = this.state.bZ ^ this.state.aD; // XOR

		this.state.aD = this.state.ay | this.state.aD; // OR

		// aD is finished here, after its earlier value was folded into X.
		this.state.aD = this.state.d ^ this.state.aD; // XOR
	}
}

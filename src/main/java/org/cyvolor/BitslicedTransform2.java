/*
 * Evaluates one long, fixed sequence of bitwise AND, OR, XOR and AND-NOT assignments over the
 * fields of a shared CipherState, reading some fields and overwriting others in place. Every
 * operator is bitwise, so each bit position of a result comes only from the same bit position of
 * its operands, and one call runs the same circuit on every bit lane at once. The constructor
 * binds the state object, and each processBlock call then mutates that object. Many fields are
 * reused as temporaries several times within one call, so the order of the assignments carries the
 * data flow.
 */
package org.cyvolor;

/**
 * Applies a fixed boolean circuit to the bitsliced words held in the shared state.
 * The byte array arguments are not read or written here.
 */
final class BitslicedTransform2 implements BlockTransform {
	/**
	 * The only data this class reads or writes. The constructor stores the caller's reference, so
	 * every change processBlock makes is visible to anyone else holding the same CipherState, and
	 * two instances built on one state mutate the same fields.
	 */
	private CipherState state;
	/**
	 * Keeps the reference as given, without checking it. A null state is accepted here and
	 * surfaces as a NullPointerException at the first field access in processBlock.
	 */
	BitslicedTransform2(CipherState state){
		this.state = state;
	}
	/**
	 * Runs with no branches, loops or calls, so the same sequence of operations executes whatever
	 * the field values are. Each assignment sees the current value of every field, including
	 * values already replaced earlier in this call, so moving one step up or down changes which
	 * version of a field it reads. Nothing is returned; all results stay in the state fields.
	 */
	@Override
	public final void processBlock(byte[] input, byte[] output){
		// aF is first used as a temporary: after three steps it holds bK ^ (ci & ~(aD ^ aF)), and
		// that term is XORed into f. Every later read of f in this call sees the updated value.
		// For one bit with aD = 1, aF = 0 and ci = 1: aD ^ aF = 1, so ci & ~1 = 0 and the term is
		// just bK.
		this.state.aF = this.state.aD^this.state.aF;
		this.state.aF = this.state.ci&~this.state.aF;
		this.state.aF = this.state.bK^this.state.aF;
		this.state.f = this.state.aF^this.state.f;
		// aF now holds X | f and is not written again until it is XORed with cw much further down,
		// so adding another use of aF as a temporary in between would change that later result.
		this.state.aF = this.state.X|this.state.f;
		// bK, aD and bZ are derived from al and f here (al | f, f & al and al ^ f). Each is
		// consumed by the next few steps before being overwritten with a different expression.
		this.state.bK = this.state.al|this.state.f;
		this.state.aD = this.state.f&this.state.al;
		this.state.d = this.state.u&this.state.aD;
		this.state.bZ = this.state.al^this.state.f;
		// bX ends as (al | f) ^ (u & ~(al ^ f)), read from bK and bZ while they still hold their
		// first values.
		this.state.bX = this.state.u&~this.state.bZ;
		this.state.bX = this.state.bK^this.state.bX;
		// The two steps give bZ ^ (u & bZ), which equals bZ & ~u: where u is 1 the two copies
		// cancel, and where u is 0 bZ passes through. With bZ = 0b1010 and u = 0b0110, u & bZ =
		// 0b0010 and S = 0b1000.
		this.state.S = this.state.u&this.state.bZ;
		this.state.S = this.state.bZ^this.state.S;
		this.state.ce = this.state.u&~this.state.bZ;
		this.state.aR = this.state.bZ^this.state.u;
		this.state.ag = this.state.u&~this.state.f;
		// cw must read bK while it still holds al | f. The next two steps replace bK with aD ^ (u
		// & f), using aD's first value f & al, so reordering them would feed the new bK into cw.
		this.state.cw = this.state.u&this.state.f;
		this.state.cw = this.state.bK^this.state.cw;
		this.state.bK = this.state.u&this.state.f;
		this.state.bK = this.state.aD^this.state.bK;
		// aD's first value has been consumed by d and bK at this point, so aD is reused for f & X.
		this.state.aD = this.state.f&this.state.X;
		// cx = al & ~f, so cz = cx | f reduces to al | f, the value bK held a moment ago. With al
		// = 0b1100 and f = 0b1010, cx = 0b0100 and cz = 0b1110.
		this.state.cx = this.state.al&~this.state.f;
		this.state.cy = this.state.u&~this.state.cx;
		this.state.cz = this.state.cx|this.state.f;
		this.state.cA = this.state.u&this.state.cz;
		this.state.cA = this.state.cx^this.state.cA;
		// bR keeps its incoming value XORed with al | f. Because the update is an XOR, applying
		// the same term again would restore bR.
		this.state.bR = this.state.cz^this.state.bR;
		// cz is overwritten only after bR has read it. It becomes (al ^ f) ^ (u & (al | f)), since
		// bZ still holds al ^ f.
		this.state.cz = this.state.u&this.state.cz;
		this.state.cz = this.state.bZ^this.state.cz;
		// cx now receives u & ~cx, the same value cy was given from it above. The two copies
		// diverge later: cy is XORed with cD, and cx is ORed with ad.
		this.state.cx = this.state.u&~this.state.cx;
		// bZ is replaced only after every reader of al ^ f (bX, S, ce, aR and cz) has run.
		this.state.bZ = this.state.u&this.state.f;
		this.state.bZ = this.state.al^this.state.bZ;
		this.state.cB = this.state.u&~this.state.f;
		// cC = f & ~al, so cD = f & ~cC reduces to f & al. With f = 0b1010 and al = 0b1100, cC =
		// 0b0010 and cD = 0b1000.
		this.state.cC = this.state.f&~this.state.al;
		this.state.cD = this.state.f&~this.state.cC;
		this.state.cy = this.state.cD^this.state.cy;
		// aH is XORed with f & al here, before cD is reused.
		this.state.aH = this.state.cD^this.state.aH;
		// These two steps give cC ^ (u & ~cC), which equals cC | u: bits set in cC stay set, and
		// the rest copy u. With cC = 0b0010 and u = 0b0110, the result is 0b0110.
		this.state.cD = this.state.u&~this.state.cC;
		this.state.cD = this.state.cC^this.state.cD;
		this.state.cB = this.state.cC^this.state.cB;
		this.state.cE = this.state.u&~this.state.cC;
		this.state.cE = this.state.f^this.state.cE;
		this.state.cF = this.state.cC^this.state.u;
		// Y is read here with its incoming value. Y itself is updated only near the end, so this
		// step and the final Y update cannot be swapped without changing bP.
		this.state.bP = this.state.Y^this.state.bP;
		// cG becomes co ^ (w & ~(ak ^ (bP & bT))). It is folded into bd, and bd's updated value is
		// then folded into s.
		this.state.cG = this.state.bP&this.state.bT;
		this.state.cG = this.state.ak^this.state.cG;
		this.state.cG = this.state.w&~this.state.cG;
		this.state.cG = this.state.co^this.state.cG;
		this.state.bd = this.state.cG^this.state.bd;
		this.state.s = this.state.bd^this.state.s;
		// bq becomes (az ^ (w & ~(bP ^ bq))) & ~g, then takes in the freshly updated aZ before
		// being XORed into aL. Both w and g are read here before their own updates further down.
		this.state.bq = this.state.bP^this.state.bq;
		this.state.bq = this.state.w&~this.state.bq;
		this.state.bq = this.state.az^this.state.bq;
		this.state.bq = this.state.bq&~this.state.g;
		this.state.O = this.state.bP^this.state.O;
		this.state.aZ = this.state.O^this.state.aZ;
		this.state.bq = this.state.aZ^this.state.bq;
		this.state.aL = this.state.bq^this.state.aL;
		this.state.I = this.state.I&~this.state.bz;
		this.state.cn = this.state.I^this.state.cn;
		this.state.bf = this.state.cn^this.state.bf;
		this.state.bf = this.state.ax&~this.state.bf;
		this.state.bf = this.state.i^this.state.bf;
		// G is updated here and again much further down. Every read of G between the two updates
		// sees this first result, and the reads after the second update see the new one.
		this.state.G = this.state.bf^this.state.G;
		this.state.bf = this.state.bW^this.state.G;
		this.state.aC = this.state.G&~this.state.aC;
		this.state.bL = this.state.G&this.state.bL;
		this.state.bL = this.state.bV^this.state.bL;
		// A is read here, and in the next few dozen steps, with its incoming value. A receives its
		// own update only near the end, after which it is read again in its new form.
		this.state.bL = this.state.A&~this.state.bL;
		this.state.bV = this.state.G&~this.state.k;
		this.state.bV = this.state.Z^this.state.bV;
		this.state.bV = this.state.A&this.state.bV;
		this.state.Z = this.state.G&this.state.V;
		this.state.Z = this.state.ah^this.state.Z;
		this.state.bO = this.state.G&this.state.bO;
		this.state.bO = this.state.A&this.state.bO;
		this.state.bO = this.state.aC^this.state.bO;
		// bu is read with its incoming value here and in the steps that follow, until bu itself is
		// updated further down.
		this.state.bO = this.state.bu|this.state.bO;
		this.state.aA = this.state.G&this.state.aA;
		this.state.aA = this.state.bI^this.state.aA;
		this.state.l = this.state.G&this.state.l;
		this.state.l = this.state.A&~this.state.l;
		this.state.cj = this.state.G&~this.state.cj;
		this.state.cj = this.state.bW^this.state.cj;
		this.state.cj = this.state.A&~this.state.cj;
		this.state.cj = this.state.aA^this.state.cj;
		this.state.cj = this.state.bu|this.state.cj;
		this.state.aa = this.state.G&~this.state.aa;
		this.state.aa = this.state.bH^this.state.aa;
		this.state.bL = this.state.aa^this.state.bL;
		this.state.cj = this.state.bL^this.state.cj;
		this.state.n = this.state.cj^this.state.n;
		// n has just been updated and is read many times below. The AND-NOT with aD uses the value
		// f & X stored earlier.
		this.state.aD = this.state.n&~this.state.aD;
		// These five terms split each bit pair of s and n into cases: n only (cj, and aa, which
		// reduces to the same n & ~s), both (bH), s only (aA) and either (bL). With s = 0b1100 and
		// n = 0b1010: cj = aa = 0b0010, bH = 0b1000, aA = 0b0100 and bL = 0b1110.
		this.state.cj = this.state.n&~this.state.s;
		this.state.bL = this.state.s|this.state.n;
		this.state.aa = this.state.bL&~this.state.s;
		this.state.bH = this.state.n&this.state.s;
		this.state.aA = this.state.s&~this.state.n;
		this.state.aB = this.state.G&this.state.aB;
		this.state.aB = this.state.bc^this.state.aB;
		this.state.bV = this.state.aB^this.state.bV;
		this.state.bV = this.state.bu|this.state.bV;
		this.state.bg = this.state.G&~this.state.bg;
		this.state.bg = this.state.bm^this.state.bg;
		this.state.bg = this.state.A&this.state.bg;
		this.state.bg = this.state.Z^this.state.bg;
		this.state.bV = this.state.bg^this.state.bV;
		// P is updated here and then used as a mask for the aH step and for several of the terms
		// built from ad further down.
		this.state.P = this.state.bV^this.state.P;
		this.state.aH = this.state.P&~this.state.aH;
		this.state.ck = this.state.G&this.state.ck;
		this.state.ck = this.state.o^this.state.ck;
		this.state.ck = this.state.A&this.state.ck;
		this.state.ck = this.state.bf^this.state.ck;
		// bM and av are combined with G, A and bu into av, which is then XORed into cf.
		this.state.bM = this.state.G&~this.state.bM;
		this.state.bM = this.state.bo^this.state.bM;
		this.state.av = this.state.G&~this.state.av;
		this.state.av = this.state.ar^this.state.av;
		this.state.av = this.state.A&~this.state.av;
		this.state.av = this.state.bM^this.state.av;
		this.state.av = this.state.av&~this.state.bu;
		this.state.av = this.state.ck^this.state.av;
		this.state.cf = this.state.av^this.state.cf;
		// av is reused to hold cf | bE. It stays in place until it is XORed with bR further down.
		this.state.av = this.state.cf|this.state.bE;
		// x is narrowed with G using its own incoming value, before x is reused as a temporary for
		// terms derived from t.
		this.state.x = this.state.x&~this.state.G;
		this.state.x = this.state.bI^this.state.x;
		this.state.l = this.state.x^this.state.l;
		this.state.bO = this.state.l^this.state.bO;
		this.state.E = this.state.bO^this.state.E;
		this.state.R = this.state.R&~this.state.I;
		this.state.R = this.state.bn&~this.state.R;
		this.state.R = this.state.bB^this.state.R;
		this.state.by = this.state.R^this.state.by;
		// t is updated here, and every later read of t in this method sees this value.
		this.state.t = this.state.by^this.state.t;
		// by first becomes H ^ (t & ~ao). R takes that value with ac's bits cleared before by
		// itself is widened with ac, so R must be computed first.
		this.state.by = this.state.t&~this.state.ao;
		this.state.by = this.state.H^this.state.by;
		this.state.R = this.state.by&~this.state.ac;
		this.state.by = this.state.ac|this.state.by;
		this.state.bB = this.state.cb^this.state.t;
		this.state.bO = this.state.bB&~this.state.ac;
		this.state.bh = this.state.bB^this.state.bh;
		this.state.l = this.state.bv^this.state.t;
		this.state.l = this.state.l&~this.state.ac;
		this.state.x = this.state.t&this.state.ci;
		this.state.x = this.state.H^this.state.x;
		// aK's incoming value is read here before aK is reused for the t & ci terms further down.
		this.state.aK = this.state.aK|this.state.t;
		this.state.aK = this.state.B^this.state.aK;
		this.state.bN = this.state.t|this.state.bN;
		this.state.bN = this.state.ba^this.state.bN;
		this.state.bN = this.state.bC|this.state.bN;
		this.state.ba = this.state.af^this.state.t;
		this.state.aW = this.state.ba^this.state.aW;
		this.state.ba = this.state.t&~this.state.ci;
		this.state.ba = this.state.cb^this.state.ba;
		this.state.aM = this.state.aM|this.state.t;
		this.state.aM = this.state.aS^this.state.aM;
		this.state.B = this.state.aq|this.state.t;
		this.state.B = this.state.bC|this.state.B;
		this.state.bI = this.state.t&this.state.H;
		this.state.ck = this.state.bI&~this.state.ac;
		// The pair gives e ^ (t & e), which equals e & ~t. With e = 0b1100 and t = 0b1010, t & e =
		// 0b1000 and bM = 0b0100.
		this.state.bM = this.state.t&this.state.e;
		this.state.bM = this.state.e^this.state.bM;
		this.state.bO = this.state.bM^this.state.bO;
		this.state.bM = this.state.t&~this.state.aN;
		this.state.bM = this.state.H^this.state.bM;
		this.state.R = this.state.bM^this.state.R;
		this.state.R = this.state.ay|this.state.R;
		this.state.bQ = this.state.t&this.state.bQ;
		this.state.bQ = this.state.bw^this.state.bQ;
		// bM is reused here for a chain that ends by updating bi. It reads bD's incoming value,
		// while bD itself is later narrowed with t and folded into ad.
		this.state.bM = this.state.bD&~this.state.t;
		this.state.bM = this.state.aO^this.state.bM;
		this.state.bM = this.state.bM&~this.state.bC;
		this.state.bM = this.state.bj^this.state.bM;
		this.state.bM = this.state.ae&~this.state.bM;
		this.state.bM = this.state.aW^this.state.bM;
		this.state.bi = this.state.bM^this.state.bi;
		// bM is reset to t & e with ac's bits cleared, after its previous value has been folded
		// into bi.
		this.state.bM = this.state.t&this.state.e;
		this.state.bM = this.state.bM&~this.state.ac;
		this.state.aW = this.state.t&~this.state.e;
		this.state.aW = this.state.H^this.state.aW;
		this.state.aW = this.state.aW&~this.state.ac;
		this.state.aW = this.state.ba^this.state.aW;
		this.state.aW = this.state.aW&~this.state.ay;
		this.state.aW = this.state.x^this.state.aW;
		this.state.aW = this.state.M|this.state.aW;
		// x is reused here after aW has consumed its value H ^ (t & ci).
		this.state.x = this.state.t&this.state.bw;
		this.state.B = this.state.x^this.state.B;
		this.state.B = this.state.ae&this.state.B;
		this.state.x = this.state.t&~this.state.ci;
		this.state.x = this.state.bJ^this.state.x;
		this.state.ba = this.state.ac|this.state.x;
		this.state.bM = this.state.x^this.state.bM;
		this.state.bU = this.state.bU|this.state.t;
		this.state.bU = this.state.aJ^this.state.bU;
		this.state.bU = this.state.bU&~this.state.bC;
		this.state.bU = this.state.aK^this.state.bU;
		// aK's previous value has just been folded into bU, so aK can now hold bJ ^ (t & ci).
		this.state.aK = this.state.t&this.state.ci;
		this.state.aK = this.state.bJ^this.state.aK;
		this.state.l = this.state.aK^this.state.l;
		this.state.l = this.state.ay|this.state.l;
		this.state.l = this.state.bO^this.state.l;
		this.state.l = this.state.l|this.state.M;
		this.state.bO = this.state.t&this.state.cb;
		this.state.bO = this.state.bJ^this.state.bO;
		this.state.an = this.state.t&this.state.an;
		this.state.an = this.state.as^this.state.an;
		this.state.bN = this.state.an^this.state.bN;
		this.state.an = this.state.t&~this.state.bJ;
		this.state.an = this.state.cb^this.state.an;
		this.state.bS = this.state.an^this.state.bS;
		this.state.ck = this.state.an^this.state.ck;
		this.state.ck = this.state.ck&~this.state.ay;
		// af reads its own incoming value here. The result is folded into W before af is reused
		// for the t & e terms.
		this.state.af = this.state.af|this.state.t;
		this.state.af = this.state.as^this.state.af;
		this.state.af = this.state.bC|this.state.af;
		this.state.af = this.state.aM^this.state.af;
		this.state.af = this.state.ae&this.state.af;
		this.state.af = this.state.bN^this.state.af;
		this.state.W = this.state.af^this.state.W;
		this.state.af = this.state.t&this.state.e;
		this.state.af = this.state.aN^this.state.af;
		this.state.aN = this.state.ac&~this.state.af;
		this.state.aN = this.state.an^this.state.aN;
		this.state.aN = this.state.aN&~this.state.ay;
		this.state.aN = this.state.bM^this.state.aN;
		this.state.aN = this.state.M|this.state.aN;
		this.state.af = this.state.ac|this.state.af;
		this.state.af = this.state.bI^this.state.af;
		this.state.af = this.state.ay|this.state.af;
		this.state.af = this.state.bS^this.state.af;
		this.state.af = this.state.af&~this.state.M;
		this.state.bS = this.state.t&~this.state.ao;
		this.state.bS = this.state.ac|this.state.bS;
		this.state.bS = this.state.bO^this.state.bS;
		this.state.R = this.state.bS^this.state.R;
		this.state.aW = this.state.R^this.state.aW;
		// v is updated from the aW chain and then drives the v, bE and al combinations that
		// follow. bS and bI both start as bE & ~v; bS feeds bO at once, while bI is kept for a
		// later XOR with bl.
		this.state.v = this.state.aW^this.state.v;
		this.state.aW = this.state.v^this.state.bE;
		this.state.R = this.state.aW&~this.state.al;
		this.state.bS = this.state.bE&~this.state.v;
		this.state.bO = this.state.bS&this.state.al;
		this.state.bI = this.state.bE&~this.state.v;
		// These two steps give v ^ (bE & v), which is v & ~bE. With v = 0b0110 and bE = 0b0011,
		// the result is 0b0100.
		this.state.bM = this.state.bE&this.state.v;
		this.state.bM = this.state.v^this.state.bM;
		this.state.R = this.state.bM^this.state.R;
		this.state.R = this.state.aL&~this.state.R;
		// bD still holds its incoming value here. It becomes t & ~bD, and the chain ends by
		// updating ad.
		this.state.bD = this.state.t&~this.state.bD;
		this.state.bD = this.state.bw^this.state.bD;
		this.state.bD = this.state.bC|this.state.bD;
		this.state.bD = this.state.bQ^this.state.bD;
		this.state.bD = this.state.ae&~this.state.bD;
		this.state.bD = this.state.bU^this.state.bD;
		// ad is updated once here. It then acts as a mask in many of the following steps, each
		// combining it with one of the al, f and u terms prepared at the start.
		this.state.ad = this.state.bD^this.state.ad;
		this.state.bK = this.state.bK&this.state.ad;
		this.state.bK = this.state.bX^this.state.bK;
		this.state.bK = this.state.P&~this.state.bK;
		// cx is ORed with ad and then XORed with bX. Its input here is the value u & ~cx set near
		// the start, so the step relies on cx not having been written since then.
		this.state.cx = this.state.ad|this.state.cx;
		this.state.cx = this.state.bX^this.state.cx;
		this.state.aH = this.state.cx^this.state.aH;
		this.state.ag = this.state.ag&~this.state.ad;
		this.state.ag = this.state.bR^this.state.ag;
		this.state.ag = this.state.P&this.state.ag;
		// cx is reused again, this time as ce ^ (cy & ad), after its previous value has been
		// folded into aH.
		this.state.cx = this.state.cy&this.state.ad;
		this.state.cx = this.state.ce^this.state.cx;
		this.state.bK = this.state.cx^this.state.bK;
		this.state.bK = this.state.aL&~this.state.bK;
		this.state.bK = this.state.aH^this.state.bK;
		// aI is updated once here. After that it is only read, as a mask for the Y-derived terms
		// near the end.
		this.state.aI = this.state.bK^this.state.aI;
		this.state.bK = this.state.ad&this.state.bR;
		this.state.bK = this.state.al^this.state.bK;
		// cF still holds cC ^ u from the start. It is narrowed with ad, XORed with z and masked by
		// P before the cy term joins it.
		this.state.cF = this.state.ad&~this.state.cF;
		this.state.cF = this.state.z^this.state.cF;
		this.state.cF = this.state.P&~this.state.cF;
		this.state.cC = this.state.cC&this.state.ad;
		this.state.cC = this.state.cA^this.state.cC;
		this.state.cC = this.state.P&~this.state.cC;
		this.state.cC = this.state.bK^this.state.cC;
		this.state.bK = this.state.cB&this.state.ad;
		this.state.bK = this.state.cD^this.state.bK;
		this.state.bK = this.state.P&this.state.bK;
		this.state.cD = this.state.ad|this.state.al;
		this.state.cD = this.state.aR^this.state.cD;
		this.state.cA = this.state.ad&~this.state.aR;
		this.state.cA = this.state.bZ^this.state.cA;
		this.state.cA = this.state.P&this.state.cA;
		this.state.cA = this.state.cD^this.state.cA;
		this.state.cE = this.state.cE&~this.state.ad;
		this.state.cE = this.state.bR^this.state.cE;
		this.state.cy = this.state.ad&~this.state.cy;
		this.state.cy = this.state.al^this.state.cy;
		this.state.cF = this.state.cy^this.state.cF;
		this.state.cF = this.state.aL&~this.state.cF;
		this.state.cF = this.state.cA^this.state.cF;
		// cF folds in ae's incoming value. ae is read as a mask several more times before it is
		// first overwritten, much further down.
		this.state.cF = this.state.cF^this.state.ae;
		this.state.cw = this.state.ad&~this.state.cw;
		this.state.cw = this.state.aR^this.state.cw;
		this.state.ag = this.state.cw^this.state.ag;
		this.state.d = this.state.d&this.state.ad;
		this.state.d = this.state.S^this.state.d;
		this.state.bK = this.state.d^this.state.bK;
		this.state.bK = this.state.aL&~this.state.bK;
		this.state.bK = this.state.cC^this.state.bK;
		// N receives its only update here, from the bK chain.
		this.state.N = this.state.bK^this.state.N;
		this.state.cB = this.state.cB&this.state.ad;
		this.state.cB = this.state.cz^this.state.cB;
		this.state.cB = this.state.P&~this.state.cB;
		this.state.cB = this.state.cE^this.state.cB;
		this.state.cB = this.state.aL&this.state.cB;
		this.state.cB = this.state.ag^this.state.cB;
		// bu is updated here. The masks that used bu above saw its incoming value, and every later
		// read sees this one.
		this.state.bu = this.state.cB^this.state.bu;
		// aS reads its incoming value here, after aM has already used it.
		this.state.aS = this.state.t&~this.state.aS;
		this.state.aS = this.state.aq^this.state.aS;
		this.state.aS = this.state.aS&~this.state.bC;
		this.state.aq = this.state.t&~this.state.e;
		this.state.aq = this.state.bJ^this.state.aq;
		this.state.aq = this.state.aq&this.state.ac;
		this.state.aq = this.state.bB^this.state.aq;
		this.state.bB = this.state.t&~this.state.ci;
		this.state.bB = this.state.bv^this.state.bB;
		this.state.ba = this.state.bB^this.state.ba;
		this.state.ck = this.state.ba^this.state.ck;
		this.state.af = this.state.ck^this.state.af;
		this.state.bz = this.state.af^this.state.bz;
		// bv is combined with t while it still holds its incoming value, the same form in which l
		// and bB read it earlier.
		this.state.bv = this.state.t&this.state.bv;
		this.state.bv = this.state.e^this.state.bv;
		this.state.bv = this.state.ac|this.state.bv;
		this.state.bv = this.state.x^this.state.bv;
		this.state.bv = this.state.bv&~this.state.ay;
		this.state.bv = this.state.aq^this.state.bv;
		this.state.aN = this.state.bv^this.state.aN;
		// br is updated, then aN and bv are recomputed from it. aN's earlier value has just been
		// folded into br.
		this.state.br = this.state.aN^this.state.br;
		this.state.aN = this.state.br|this.state.h;
		this.state.bv = this.state.bY&~this.state.br;
		this.state.ao = this.state.t&~this.state.ao;
		this.state.ao = this.state.bx^this.state.ao;
		this.state.by = this.state.ao^this.state.by;
		this.state.by = this.state.ay|this.state.by;
		this.state.by = this.state.bh^this.state.by;
		this.state.l = this.state.by^this.state.l;
		// aj is updated once here. The steps that follow derive many of its combinations with n,
		// s, f and X before c is updated and used as a mask.
		this.state.aj = this.state.l^this.state.aj;
		this.state.l = this.state.aj&~this.state.n;
		// aj & n is computed separately for by, ao, S and cD. Each copy is then combined with a
		// different term (s, bL, none and bH), so the four fields end up independent of each
		// other.
		this.state.by = this.state.aj&this.state.n;
		this.state.by = this.state.s^this.state.by;
		this.state.bh = this.state.aj&this.state.bH;
		this.state.ao = this.state.aj&this.state.n;
		this.state.ao = this.state.bL^this.state.ao;
		this.state.bx = this.state.f&~this.state.aj;
		this.state.aq = this.state.aj&~this.state.X;
		this.state.x = this.state.aj&this.state.aA;
		this.state.x = this.state.bH^this.state.x;
		// af, like l above, starts as aj & ~n. af is then XORed with bH, while l keeps its value
		// for the c-dependent steps below.
		this.state.af = this.state.aj&~this.state.n;
		this.state.af = this.state.bH^this.state.af;
		this.state.ck = this.state.aj&~this.state.s;
		this.state.ck = this.state.bL^this.state.ck;
		this.state.ba = this.state.aa^this.state.aj;
		// bB = aj | f, so bJ = bB & ~f reduces to aj & ~f. With aj = 0b1100 and f = 0b1010, bB =
		// 0b1110 and bJ = 0b0100.
		this.state.bB = this.state.aj|this.state.f;
		this.state.bJ = this.state.bB&~this.state.f;
		this.state.cB = this.state.X|this.state.bB;
		this.state.ag = this.state.bB&~this.state.X;
		// cE = aj & f, so cz = f & ~cE reduces to f & ~aj, which for the same values is 0b0010.
		this.state.cE = this.state.aj&this.state.f;
		this.state.cz = this.state.f&~this.state.cE;
		this.state.bK = this.state.cz&~this.state.X;
		this.state.cC = this.state.X|this.state.cz;
		this.state.d = this.state.bL^this.state.aj;
		this.state.S = this.state.aj&this.state.n;
		this.state.cw = this.state.aj^this.state.f;
		this.state.aR = this.state.aj&~this.state.bH;
		this.state.aR = this.state.n^this.state.aR;
		this.state.aa = this.state.aj&~this.state.aa;
		this.state.aa = this.state.s^this.state.aa;
		this.state.cA = this.state.aj&this.state.aA;
		this.state.cA = this.state.n^this.state.cA;
		this.state.cy = this.state.aj&~this.state.f;
		this.state.cy = this.state.cy&~this.state.X;
		this.state.bR = this.state.aj&this.state.cj;
		this.state.bR = this.state.bH^this.state.bR;
		this.state.cD = this.state.aj&this.state.n;
		this.state.cD = this.state.bH^this.state.cD;
		// bH's value n & s has been read for the last time by cD, so bH is reused for the t and e
		// term.
		this.state.bH = this.state.t&~this.state.e;
		this.state.bH = this.state.bj^this.state.bH;
		this.state.aS = this.state.bH^this.state.aS;
		this.state.B = this.state.aS^this.state.B;
		// c is updated once here and then masks the next stretch of steps, mostly as AND-NOT, so
		// that bits set in c clear the term.
		this.state.c = this.state.B^this.state.c;
		this.state.B = this.state.c&~this.state.n;
		this.state.B = this.state.by^this.state.B;
		this.state.cA = this.state.cA&~this.state.c;
		this.state.cA = this.state.d^this.state.cA;
		// d becomes (s ^ (bh & ~c)) & ~ab, where bh holds aj & n & s from above.
		this.state.d = this.state.bh&~this.state.c;
		this.state.d = this.state.s^this.state.d;
		this.state.d = this.state.d&~this.state.ab;
		this.state.bR = this.state.bR&~this.state.c;
		this.state.bR = this.state.S^this.state.bR;
		// bL still holds s | n here. It is ORed with c before being XORed with ao, which holds bL
		// ^ (aj & n).
		this.state.bL = this.state.bL|this.state.c;
		this.state.bL = this.state.ao^this.state.bL;
		this.state.bL = this.state.bL&~this.state.ab;
		this.state.ao = this.state.cD&~this.state.c;
		this.state.ao = this.state.aA^this.state.ao;
		this.state.ao = this.state.ao&~this.state.ab;
		// aA is reused after its value s & ~n has been read by x, cA and ao.
		this.state.aA = this.state.cj&~this.state.c;
		this.state.aA = this.state.cD^this.state.aA;
		this.state.aA = this.state.aA&~this.state.ab;
		this.state.aA = this.state.bR^this.state.aA;
		this.state.aA = this.state.L&~this.state.aA;
		this.state.bR = this.state.c&~this.state.n;
		this.state.bR = this.state.cj^this.state.bR;
		// cj still holds n & ~s here. It is reused only after bR and aA have read it.
		this.state.cj = this.state.x&~this.state.c;
		this.state.cj = this.state.aa^this.state.cj;
		this.state.ao = this.state.cj^this.state.ao;
		this.state.ao = this.state.L&~this.state.ao;
		this.state.cj = this.state.E&~this.state.c;
		this.state.aa = this.state.c|this.state.ba;
		this.state.aa = this.state.aa&~this.state.ab;
		this.state.ck = this.state.ck|this.state.c;
		this.state.ck = this.state.af^this.state.ck;
		this.state.ck = this.state.ab|this.state.ck;
		this.state.ck = this.state.B^this.state.ck;
		this.state.aA = this.state.ck^this.state.aA;
		// a receives its only update here, from the ck and aA terms.
		this.state.a = this.state.aA^this.state.a;
		this.state.aA = this.state.c&this.state.l;
		this.state.aA = this.state.aA&~this.state.ab;
		this.state.aA = this.state.bR^this.state.aA;
		this.state.aA = this.state.L&~this.state.aA;
		this.state.bR = this.state.aR&~this.state.c;
		this.state.bR = this.state.by^this.state.bR;
		this.state.aa = this.state.bR^this.state.aa;
		this.state.ao = this.state.aa^this.state.ao;
		// cd and Q each receive their update in this stretch. cd is then used heavily with g and
		// ay further down.
		this.state.cd = this.state.ao^this.state.cd;
		this.state.bh = this.state.c&~this.state.bh;
		this.state.bh = this.state.aR^this.state.bh;
		this.state.d = this.state.bh^this.state.d;
		this.state.ba = this.state.c&~this.state.ba;
		this.state.ba = this.state.by^this.state.ba;
		this.state.bL = this.state.ba^this.state.bL;
		this.state.bL = this.state.L&~this.state.bL;
		this.state.bL = this.state.d^this.state.bL;
		this.state.Q = this.state.bL^this.state.Q;
		this.state.l = this.state.c&this.state.l;
		this.state.l = this.state.x^this.state.l;
		this.state.l = this.state.ab|this.state.l;
		this.state.l = this.state.cA^this.state.l;
		this.state.aA = this.state.l^this.state.aA;
		this.state.F = this.state.aA^this.state.F;
		// These steps split cF and F into cases: aA = cF | F, l = cF ^ F, cA = cF & ~F and bL = F
		// & ~cF. x = cA | F reduces to cF | F like aA, and d = F & ~bL reduces to F & cF like ba.
		// With cF = 0b1100 and F = 0b1010: aA = x = 0b1110, l = 0b0110, cA = 0b0100, bL = 0b0010
		// and d = ba = 0b1000.
		this.state.aA = this.state.cF|this.state.F;
		this.state.l = this.state.cF^this.state.F;
		this.state.cA = this.state.cF&~this.state.F;
		this.state.x = this.state.cA|this.state.F;
		this.state.bL = this.state.F&~this.state.cF;
		this.state.d = this.state.F&~this.state.bL;
		this.state.ba = this.state.F&this.state.cF;
		this.state.at = this.state.I^this.state.at;
		this.state.bk = this.state.at^this.state.bk;
		this.state.bk = this.state.bn&~this.state.bk;
		this.state.bk = this.state.aQ^this.state.bk;
		this.state.aY = this.state.bk^this.state.aY;
		this.state.J = this.state.aY^this.state.J;
		// bk and aY both become J & ~bC & ~bs, because bk reads aY as J & ~bC before aY is
		// narrowed itself.
		this.state.aY = this.state.J&~this.state.bC;
		this.state.bk = this.state.aY&~this.state.bs;
		this.state.aY = this.state.aY&~this.state.bs;
		// aQ = bC | J, and the next pair gives aQ ^ (bs | aQ), which is bs & ~aQ. With aQ = 0b1100
		// and bs = 0b1010, that is 0b0010.
		this.state.aQ = this.state.bC|this.state.J;
		this.state.at = this.state.bs|this.state.aQ;
		this.state.at = this.state.aQ^this.state.at;
		this.state.aE = this.state.at^this.state.aE;
		this.state.aE = this.state.r|this.state.aE;
		// at is recomputed as bs | (aQ & ~bC). Since aQ is bC | J, aQ & ~bC equals J & ~bC.
		this.state.at = this.state.aQ&~this.state.bC;
		this.state.at = this.state.bs|this.state.at;
		this.state.aY = this.state.aQ^this.state.aY;
		this.state.aY = this.state.ae&~this.state.aY;
		this.state.aY = this.state.bC^this.state.aY;
		this.state.cg = this.state.aY^this.state.cg;
		this.state.cg = this.state.be|this.state.cg;
		this.state.aY = this.state.bC&~this.state.J;
		this.state.aV = this.state.aY^this.state.aV;
		this.state.aV = this.state.ae&this.state.aV;
		this.state.aE = this.state.aV^this.state.aE;
		this.state.aE = this.state.aE&~this.state.be;
		this.state.aV = this.state.aY&~this.state.bs;
		this.state.aV = this.state.aV&~this.state.ae;
		this.state.aV = this.state.r|this.state.aV;
		this.state.aY = this.state.aY&~this.state.bs;
		this.state.aY = this.state.aQ^this.state.aY;
		this.state.aX = this.state.aY^this.state.aX;
		this.state.aX = this.state.r|this.state.aX;
		this.state.aY = this.state.J^this.state.bC;
		this.state.I = this.state.bs|this.state.aY;
		this.state.I = this.state.aQ^this.state.I;
		this.state.by = this.state.ae&~this.state.I;
		this.state.bk = this.state.aY^this.state.bk;
		this.state.bk = this.state.ae|this.state.bk;
		// bh = J & bC, and ao = bh ^ (bs | bh) reduces to bs & ~bh.
		this.state.bh = this.state.J&this.state.bC;
		this.state.au = this.state.bh^this.state.au;
		this.state.au = this.state.r|this.state.au;
		this.state.aR = this.state.bh&~this.state.bs;
		this.state.aR = this.state.aQ^this.state.aR;
		this.state.aR = this.state.r|this.state.aR;
		this.state.ao = this.state.bs|this.state.bh;
		this.state.ao = this.state.bh^this.state.ao;
		this.state.ch = this.state.ao^this.state.ch;
		this.state.ch = this.state.r|this.state.ch;
		this.state.ao = this.state.bh&this.state.ae;
		this.state.aa = this.state.bs|this.state.bh;
		this.state.aa = this.state.aY^this.state.aa;
		this.state.ao = this.state.aa^this.state.ao;
		this.state.aV = this.state.ao^this.state.aV;
		// ao is reused for bC & ~bh once its previous value has been folded into aV.
		this.state.ao = this.state.bC&~this.state.bh;
		this.state.aa = this.state.bs|this.state.ao;
		this.state.aa = this.state.ae&~this.state.aa;
		this.state.bR = this.state.bs|this.state.ao;
		this.state.bR = this.state.aQ^this.state.bR;
		this.state.aa = this.state.bR^this.state.aa;
		this.state.aR = this.state.aa^this.state.aR;
		this.state.aR = this.state.aR&~this.state.be;
		this.state.at = this.state.ao^this.state.at;
		this.state.ca = this.state.at^this.state.ca;
		this.state.au = this.state.ca^this.state.au;
		this.state.cg = this.state.au^this.state.cg;
		// b is updated once here. The following steps combine it with aj, bB, cE, cw and bJ as
		// they were set after aj's update.
		this.state.b = this.state.cg^this.state.b;
		// bJ still holds aj & ~f here, so cg starts as (aj & ~f) ^ b.
		this.state.cg = this.state.bJ^this.state.b;
		this.state.au = this.state.X|this.state.cg;
		// cg ^ (cg & X) reduces to cg & ~X before n masks it.
		this.state.ca = this.state.cg&this.state.X;
		this.state.ca = this.state.cg^this.state.ca;
		this.state.ca = this.state.n&~this.state.ca;
		this.state.cg = this.state.b&~this.state.cE;
		this.state.cg = this.state.bB^this.state.cg;
		this.state.aq = this.state.cg^this.state.aq;
		this.state.aq = this.state.n&~this.state.aq;
		this.state.ao = this.state.b&this.state.cw;
		this.state.ao = this.state.bB^this.state.ao;
		this.state.ao = this.state.X|this.state.ao;
		this.state.aa = this.state.b&~this.state.bB;
		this.state.aa = this.state.bx^this.state.aa;
		this.state.au = this.state.aa^this.state.au;
		this.state.au = this.state.n&~this.state.au;
		this.state.aa = this.state.b&this.state.aj;
		this.state.ao = this.state.aa^this.state.ao;
		this.state.au = this.state.ao^this.state.au;
		this.state.au = this.state.u&this.state.au;
		this.state.ao = this.state.b&~this.state.cE;
		this.state.ao = this.state.bx^this.state.ao;
		this.state.cy = this.state.ao^this.state.cy;
		this.state.aq = this.state.cy^this.state.aq;
		this.state.aq = this.state.u&this.state.aq;
		this.state.cy = this.state.b&this.state.aj;
		this.state.cy = this.state.f^this.state.cy;
		this.state.bK = this.state.cy^this.state.bK;
		this.state.bK = this.state.n&this.state.bK;
		this.state.cy = this.state.b&~this.state.bB;
		this.state.cy = this.state.bJ^this.state.cy;
		this.state.bK = this.state.cy^this.state.bK;
		this.state.bK = this.state.u&~this.state.bK;
		this.state.cw = this.state.b&~this.state.cw;
		this.state.cw = this.state.cE^this.state.cw;
		this.state.ag = this.state.cw^this.state.ag;
		this.state.cw = this.state.b&this.state.bB;
		this.state.cw = this.state.cz^this.state.cw;
		this.state.cC = this.state.cw^this.state.cC;
		this.state.cC = this.state.n&this.state.cC;
		this.state.aF = this.state.cw^this.state.aF;
		this.state.aD = this.state.aF^this.state.aD;
		this.state.bK = this.state.aD^this.state.bK;
		// bK takes bs's incoming value here; bs is updated only later, from J.
		this.state.bK = this.state.bK^this.state.bs;
		// aj ^ (b & aj) reduces to aj & ~b. With aj = 0b1100 and b = 0b1010, that is 0b0100.
		this.state.aD = this.state.b&this.state.aj;
		this.state.aD = this.state.aj^this.state.aD;
		this.state.aD = this.state.aD&this.state.X;
		this.state.aD = this.state.n&~this.state.aD;
		this.state.aD = this.state.ag^this.state.aD;
		// bB ^ (b & ~bB) reduces to bB | b: bits of bB stay set, and the others copy b.
		this.state.ag = this.state.b&~this.state.bB;
		this.state.ag = this.state.bB^this.state.ag;
		this.state.cB = this.state.ag^this.state.cB;
		this.state.cB = this.state.n&this.state.cB;
		this.state.cB = this.state.u&~this.state.cB;
		this.state.cB = this.state.aD^this.state.cB;
		// g is updated here, after its incoming value was used to mask bq at the top. cB, aD and
		// ag all start as g & ~cd and diverge later. bB becomes (cd | g) ^ g, which is cd & ~g,
		// and aF becomes cd | g after its earlier value has been read.
		this.state.g = this.state.cB^this.state.g;
		this.state.cB = this.state.g&~this.state.cd;
		this.state.aD = this.state.g&~this.state.cd;
		this.state.ag = this.state.g&~this.state.cd;
		this.state.bB = this.state.cd|this.state.g;
		this.state.bB = this.state.g^this.state.bB;
		this.state.aF = this.state.cd|this.state.g;
		this.state.cw = this.state.b&~this.state.aj;
		this.state.cw = this.state.bJ^this.state.cw;
		// bJ is reused once cg and the other readers of aj & ~f are done. It now holds cw ^ X for
		// cC.
		this.state.bJ = this.state.cw^this.state.X;
		this.state.cC = this.state.bJ^this.state.cC;
		this.state.aq = this.state.cC^this.state.aq;
		// V is updated here and combined with Q: aq = Q | V, cC = Q & V, bJ = Q ^ V, cz = Q & ~V
		// and cy = V & ~Q. cE = Q & ~cz reduces to Q & V, and ao = Q | cy reduces to Q | V. With Q
		// = 0b1100 and V = 0b1010: aq = ao = 0b1110, cC = cE = 0b1000, bJ = 0b0110, cz = 0b0100
		// and cy = 0b0010.
		this.state.V = this.state.aq^this.state.V;
		this.state.aq = this.state.Q|this.state.V;
		this.state.cC = this.state.V&this.state.Q;
		this.state.bJ = this.state.V^this.state.Q;
		this.state.cz = this.state.Q&~this.state.V;
		this.state.cE = this.state.Q&~this.state.cz;
		this.state.cy = this.state.V&~this.state.Q;
		this.state.ao = this.state.Q|this.state.cy;
		// cw still holds the earlier bJ XORed with b & ~aj. It is ORed with X and folded with cg,
		// and the chain ends by updating ac.
		this.state.cw = this.state.X|this.state.cw;
		this.state.cw = this.state.cg^this.state.cw;
		this.state.ca = this.state.cw^this.state.ca;
		this.state.au = this.state.ca^this.state.au;
		this.state.ac = this.state.au^this.state.ac;
		// at and bh are ORed with ae's incoming value. ae is reassigned shortly after, so these
		// reads must stay above that point.
		this.state.at = this.state.ae|this.state.at;
		this.state.at = this.state.I^this.state.at;
		this.state.at = this.state.at&~this.state.r;
		this.state.bh = this.state.ae|this.state.bh;
		this.state.ch = this.state.bh^this.state.ch;
		this.state.ch = this.state.be|this.state.ch;
		this.state.ch = this.state.aV^this.state.ch;
		// bn is updated here; the bn reads at the top saw its incoming value. The following steps
		// build many combinations of bn with bE, j, cf and D.
		this.state.bn = this.state.ch^this.state.bn;
		this.state.ch = this.state.bn&~this.state.bE;
		this.state.aV = this.state.ch&~this.state.j;
		this.state.aV = this.state.bn^this.state.aV;
		this.state.bh = this.state.cf|this.state.aV;
		this.state.bh = this.state.bn^this.state.bh;
		this.state.bh = this.state.D|this.state.bh;
		this.state.ae = this.state.ch&~this.state.cf;
		this.state.I = this.state.ch&~this.state.cf;
		// cc becomes q ^ (bn & ~cc), reading both incoming values, and q is then reset to bz & cc.
		this.state.cc = this.state.bn&~this.state.cc;
		this.state.cc = this.state.q^this.state.cc;
		this.state.q = this.state.bz&this.state.cc;
		this.state.au = this.state.bn|this.state.ap;
		this.state.au = this.state.au&~this.state.bz;
		this.state.au = this.state.cc^this.state.au;
		this.state.cc = this.state.bE&~this.state.bn;
		this.state.ca = this.state.cc&~this.state.j;
		this.state.cw = this.state.ca&~this.state.cf;
		this.state.ca = this.state.cf|this.state.ca;
		// bA reads its own incoming value once here. After q has consumed the result, bA is reused
		// as bE | bn, and that value feeds the j and cf terms below.
		this.state.bA = this.state.bn|this.state.bA;
		this.state.bA = this.state.am^this.state.bA;
		this.state.q = this.state.bA^this.state.q;
		this.state.bA = this.state.bE|this.state.bn;
		this.state.cg = this.state.j|this.state.bA;
		this.state.bx = this.state.cf|this.state.bA;
		this.state.bx = this.state.bA^this.state.bx;
		// aa, bR and B all start as bA & ~j. aa is XORed with bE and folded into I, then reset to
		// bA & ~j so it can be XORed with cu later.
		this.state.aa = this.state.bA&~this.state.j;
		this.state.aa = this.state.bE^this.state.aa;
		this.state.I = this.state.aa^this.state.I;
		this.state.I = this.state.D|this.state.I;
		this.state.aa = this.state.bA&~this.state.j;
		this.state.bR = this.state.bA&~this.state.j;
		this.state.aQ = this.state.bA&~this.state.bn;
		this.state.ck = this.state.j|this.state.aQ;
		this.state.ck = this.state.ch^this.state.ck;
		this.state.B = this.state.bA&~this.state.j;
		this.state.B = this.state.cf|this.state.B;
		// cm reads its incoming value once: cm = bz & ~(bn & cm).
		this.state.cm = this.state.bn&this.state.cm;
		this.state.cm = this.state.bz&~this.state.cm;
		this.state.af = this.state.bE&this.state.bn;
		this.state.cD = this.state.af&~this.state.j;
		this.state.cD = this.state.bn^this.state.cD;
		// S must be taken from cD before cD is narrowed with cf on the next line.
		this.state.S = this.state.cf|this.state.cD;
		this.state.cD = this.state.cD&this.state.cf;
		this.state.cD = this.state.bn^this.state.cD;
		this.state.cD = this.state.D|this.state.cD;
		// af = bE & bn, so aS = bn & ~af reduces to bn & ~bE.
		this.state.aS = this.state.bn&~this.state.af;
		this.state.bH = this.state.j|this.state.aS;
		this.state.bH = this.state.bA^this.state.bH;
		this.state.ca = this.state.bH^this.state.ca;
		this.state.bh = this.state.ca^this.state.bh;
		this.state.bR = this.state.aS^this.state.bR;
		this.state.av = this.state.bR^this.state.av;
		this.state.av = this.state.av&~this.state.D;
		this.state.av = this.state.bx^this.state.av;
		this.state.av = this.state.bi&~this.state.av;
		this.state.cw = this.state.af^this.state.cw;
		this.state.bx = this.state.af&~this.state.j;
		this.state.bx = this.state.cc^this.state.bx;
		this.state.cc = this.state.j|this.state.bn;
		this.state.cc = this.state.bA^this.state.cc;
		this.state.cc = this.state.cf&~this.state.cc;
		this.state.cc = this.state.bn^this.state.cc;
		this.state.cc = this.state.cc&~this.state.D;
		// m reads its incoming value before being narrowed with bn. m is next read by bp and then
		// reset from ay and g.
		this.state.m = this.state.m&~this.state.bn;
		this.state.aw = this.state.bn&this.state.aw;
		this.state.aw = this.state.aU^this.state.aw;
		this.state.aw = this.state.bz&this.state.aw;
		this.state.aw = this.state.cu^this.state.aw;
		this.state.aw = this.state.cf|this.state.aw;
		this.state.aw = this.state.q^this.state.aw;
		// G receives its second update here. From now on G is read in this new form, starting with
		// the Q and V terms cE and cy.
		this.state.G = this.state.aw^this.state.G;
		this.state.aw = this.state.G&~this.state.cE;
		this.state.aw = this.state.V^this.state.aw;
		this.state.aw = this.state.bu|this.state.aw;
		this.state.q = this.state.G&~this.state.cy;
		// cu is reassigned only after the aw chain has read its incoming value.
		this.state.cu = this.state.bE^this.state.bn;
		this.state.aU = this.state.cu&~this.state.j;
		this.state.aU = this.state.af^this.state.aU;
		this.state.S = this.state.aU^this.state.S;
		this.state.cD = this.state.S^this.state.cD;
		this.state.cg = this.state.cu^this.state.cg;
		this.state.B = this.state.cg^this.state.B;
		this.state.I = this.state.B^this.state.I;
		this.state.av = this.state.I^this.state.av;
		this.state.C = this.state.av^this.state.C;
		// C has just been updated and is combined with cF, F and the cases split from them above.
		// av = cF ^ (C & cF) reduces to cF & ~C, and S = cF ^ (C & ~cF) reduces to cF | C. With cF
		// = 0b1100 and C = 0b0110: av = 0b1000 and S = 0b1110.
		this.state.av = this.state.C&this.state.cF;
		this.state.av = this.state.cF^this.state.av;
		this.state.I = this.state.aA^this.state.C;
		this.state.B = this.state.C&this.state.cF;
		this.state.B = this.state.F^this.state.B;
		this.state.cg = this.state.C&this.state.bL;
		this.state.S = this.state.C&~this.state.cF;
		this.state.S = this.state.cF^this.state.S;
		this.state.aU = this.state.C&this.state.F;
		this.state.aU = this.state.bL^this.state.aU;
		this.state.af = this.state.C&this.state.cA;
		this.state.af = this.state.x^this.state.af;
		this.state.x = this.state.C&this.state.x;
		this.state.x = this.state.ba^this.state.x;
		this.state.bA = this.state.C&~this.state.l;
		this.state.bA = this.state.bL^this.state.bA;
		this.state.bR = this.state.C&~this.state.cF;
		this.state.bR = this.state.F^this.state.bR;
		this.state.aS = this.state.C&~this.state.cF;
		this.state.aS = this.state.cA^this.state.aS;
		// l ^ (C & l) reduces to l & ~C.
		this.state.ca = this.state.C&this.state.l;
		this.state.ca = this.state.l^this.state.ca;
		this.state.bH = this.state.C&~this.state.aA;
		this.state.bH = this.state.ba^this.state.bH;
		this.state.ba = this.state.C&this.state.cF;
		this.state.ba = this.state.cA^this.state.ba;
		// cA is reused once its F-derived value has been read by af, aS and ba above.
		this.state.cA = this.state.cu&~this.state.j;
		this.state.cA = this.state.ch^this.state.cA;
		this.state.ae = this.state.cA^this.state.ae;
		this.state.ae = this.state.ae&~this.state.D;
		this.state.ae = this.state.bi&~this.state.ae;
		this.state.cA = this.state.cf|this.state.cu;
		this.state.cA = this.state.aV^this.state.cA;
		this.state.cA = this.state.cA&~this.state.D;
		this.state.cA = this.state.cw^this.state.cA;
		this.state.cA = this.state.bi&this.state.cA;
		this.state.cA = this.state.bh^this.state.cA;
		// bb and r are each updated once here. r's earlier uses as a mask further up saw its
		// incoming value.
		this.state.bb = this.state.cA^this.state.bb;
		this.state.aa = this.state.cu^this.state.aa;
		this.state.aa = this.state.cf|this.state.aa;
		this.state.aa = this.state.ck^this.state.aa;
		this.state.cc = this.state.aa^this.state.cc;
		this.state.ae = this.state.cc^this.state.ae;
		this.state.r = this.state.ae^this.state.r;
		// cq reads its incoming value once before feeding cr; cq is then reset from g and ay.
		this.state.cq = this.state.cq&~this.state.bn;
		this.state.aP = this.state.bn&this.state.aP;
		this.state.aP = this.state.bz&this.state.aP;
		this.state.bp = this.state.bn&~this.state.bp;
		this.state.bp = this.state.cv^this.state.bp;
		this.state.bp = this.state.bz&this.state.bp;
		this.state.bp = this.state.m^this.state.bp;
		this.state.bp = this.state.cf|this.state.bp;
		this.state.cr = this.state.bn&this.state.cr;
		this.state.cr = this.state.aT^this.state.cr;
		this.state.cr = this.state.bz&this.state.cr;
		this.state.cr = this.state.cq^this.state.cr;
		this.state.cr = this.state.cf|this.state.cr;
		this.state.cr = this.state.au^this.state.cr;
		// No later step reads t.
		this.state.t = this.state.cr^this.state.t;
		this.state.cr = this.state.cf|this.state.bn;
		this.state.cr = this.state.bx^this.state.cr;
		this.state.cr = this.state.D|this.state.cr;
		this.state.cs = this.state.bn&~this.state.cs;
		this.state.cs = this.state.ai^this.state.cs;
		this.state.ai = this.state.j|this.state.bn;
		this.state.ai = this.state.cf|this.state.ai;
		this.state.ai = this.state.aQ^this.state.ai;
		this.state.cr = this.state.ai^this.state.cr;
		this.state.cr = this.state.bi&~this.state.cr;
		this.state.cr = this.state.cD^this.state.cr;
		// ay is updated here and then crossed with g and cd. cD and cr both become cd | g | ay
		// before cr is XORed with ay. aT = g & ~cq with cq = g & ~ay reduces to g & ay.
		this.state.ay = this.state.cr^this.state.ay;
		this.state.cr = this.state.g|this.state.ay;
		this.state.cD = this.state.cd|this.state.cr;
		this.state.cr = this.state.cd|this.state.cr;
		this.state.cr = this.state.ay^this.state.cr;
		this.state.ai = this.state.ay^this.state.g;
		this.state.aQ = this.state.cd|this.state.ai;
		this.state.bx = this.state.ai&~this.state.cd;
		this.state.au = this.state.ai^this.state.cd;
		this.state.cq = this.state.g&~this.state.ay;
		this.state.aT = this.state.g&~this.state.cq;
		this.state.aT = this.state.cd|this.state.aT;
		this.state.aT = this.state.cq^this.state.aT;
		this.state.cB = this.state.cq^this.state.cB;
		this.state.bx = this.state.cq^this.state.bx;
		// m is reset to (ay & g) ^ cd after its previous value was read by bp.
		this.state.m = this.state.ay&this.state.g;
		this.state.m = this.state.m^this.state.cd;
		this.state.cv = this.state.ay&~this.state.g;
		this.state.ae = this.state.g|this.state.cv;
		this.state.aQ = this.state.ae^this.state.aQ;
		this.state.ae = this.state.ae&~this.state.cd;
		this.state.ae = this.state.ay^this.state.ae;
		this.state.cc = this.state.cd|this.state.cv;
		this.state.cc = this.state.ai^this.state.cc;
		this.state.ai = this.state.cv&~this.state.cd;
		this.state.ag = this.state.cv^this.state.ag;
		this.state.cp = this.state.bn&~this.state.cp;
		this.state.cp = this.state.bY^this.state.cp;
		this.state.cp = this.state.bz&~this.state.cp;
		this.state.cp = this.state.cs^this.state.cp;
		this.state.bp = this.state.cp^this.state.bp;
		// Y receives its update here. bP at the top read the incoming Y, and every step below uses
		// this one.
		this.state.Y = this.state.bp^this.state.Y;
		this.state.cr = this.state.cr&~this.state.Y;
		this.state.cr = this.state.au^this.state.cr;
		this.state.bp = this.state.bB&this.state.Y;
		this.state.bp = this.state.aF^this.state.bp;
		this.state.bp = this.state.aI&~this.state.bp;
		this.state.ae = this.state.Y|this.state.ae;
		this.state.aD = this.state.Y&~this.state.aD;
		this.state.aD = this.state.aQ^this.state.aD;
		this.state.bB = this.state.bB&this.state.Y;
		this.state.bB = this.state.cD^this.state.bB;
		this.state.bp = this.state.bB^this.state.bp;
		this.state.bB = this.state.cq&~this.state.Y;
		this.state.bB = this.state.cq^this.state.bB;
		this.state.bB = this.state.aI&~this.state.bB;
		this.state.bB = this.state.aD^this.state.bB;
		this.state.cc = this.state.Y&~this.state.cc;
		this.state.cc = this.state.au^this.state.cc;
		this.state.aF = this.state.Y&~this.state.aF;
		this.state.aF = this.state.bx^this.state.aF;
		this.state.aF = this.state.aI&~this.state.aF;
		this.state.aF = this.state.ae^this.state.aF;
		this.state.cq = this.state.Y&~this.state.cq;
		this.state.cq = this.state.ay^this.state.cq;
		this.state.cq = this.state.aI&~this.state.cq;
		this.state.cq = this.state.cr^this.state.cq;
		this.state.aT = this.state.aT^this.state.Y;
		this.state.cr = this.state.Y&~this.state.m;
		this.state.cr = this.state.ay^this.state.cr;
		this.state.cr = this.state.cr&this.state.aI;
		this.state.cr = this.state.aT^this.state.cr;
		this.state.m = this.state.Y|this.state.m;
		this.state.m = this.state.au^this.state.m;
		this.state.m = this.state.aI&~this.state.m;
		// au is reused as g | Y only after cr, cc and m have read its previous value ai ^ cd.
		this.state.au = this.state.g|this.state.Y;
		this.state.ag = this.state.ag&this.state.Y;
		this.state.ag = this.state.cB^this.state.ag;
		this.state.ag = this.state.aI&~this.state.ag;
		this.state.ag = this.state.cc^this.state.ag;
		// cc and ai are both set to Y & ~g once their previous values have been consumed by ag and
		// m.
		this.state.cc = this.state.Y&~this.state.g;
		this.state.ai = this.state.ai&this.state.Y;
		this.state.ai = this.state.g^this.state.ai;
		this.state.m = this.state.ai^this.state.m;
		this.state.ai = this.state.Y&~this.state.g;
		this.state.ct = this.state.bn&this.state.ct;
		this.state.ct = this.state.bG^this.state.ct;
		this.state.aP = this.state.ct^this.state.aP;
		this.state.aP = this.state.aP&~this.state.cf;
		this.state.am = this.state.bn&~this.state.am;
		this.state.am = this.state.cl^this.state.am;
		this.state.cm = this.state.am^this.state.cm;
		this.state.aP = this.state.cm^this.state.aP;
		// aP is XORed with J's current value. J is reassigned below from bE and aW, so this read
		// must stay above that.
		this.state.aP = this.state.aP^this.state.J;
		// bs is updated here from J and aY; the bs reads above saw its incoming value.
		this.state.bs = this.state.J&~this.state.bs;
		this.state.bs = this.state.aY^this.state.bs;
		this.state.bk = this.state.bs^this.state.bk;
		this.state.at = this.state.bk^this.state.at;
		this.state.aR = this.state.at^this.state.aR;
		// bl is updated once here, and the following steps combine it with v, bE, al and the aL
		// mask.
		this.state.bl = this.state.aR^this.state.bl;
		this.state.aR = this.state.v&~this.state.bl;
		this.state.at = this.state.bE&this.state.aR;
		this.state.bk = this.state.bl&this.state.v;
		this.state.aY = this.state.bE&this.state.bk;
		this.state.aY = this.state.aR^this.state.aY;
		this.state.aY = this.state.al|this.state.aY;
		this.state.aR = this.state.v|this.state.bl;
		this.state.aR = this.state.bE&~this.state.aR;
		this.state.aR = this.state.aR&this.state.al;
		this.state.aR = this.state.aW^this.state.aR;
		this.state.aW = this.state.bl&~this.state.v;
		this.state.J = this.state.bE&this.state.aW;
		this.state.J = this.state.aW^this.state.J;
		this.state.J = this.state.J&this.state.al;
		this.state.at = this.state.aW^this.state.at;
		this.state.cm = this.state.al|this.state.at;
		this.state.at = this.state.at&this.state.al;
		this.state.aW = this.state.v|this.state.aW;
		this.state.am = this.state.bE&this.state.aW;
		this.state.am = this.state.bk^this.state.am;
		this.state.at = this.state.am^this.state.at;
		this.state.aW = this.state.aW^this.state.bE;
		this.state.aW = this.state.al&this.state.aW;
		this.state.aW = this.state.bM^this.state.aW;
		this.state.aW = this.state.aL&~this.state.aW;
		this.state.bM = this.state.bl&~this.state.al;
		this.state.bM = this.state.bS^this.state.bM;
		this.state.bM = this.state.aL&~this.state.bM;
		this.state.bM = this.state.at^this.state.bM;
		this.state.bM = this.state.bM&~this.state.bi;
		this.state.at = this.state.bl^this.state.v;
		this.state.bO = this.state.at^this.state.bO;
		this.state.bO = this.state.aL&this.state.bO;
		this.state.bO = this.state.aR^this.state.bO;
		this.state.aR = this.state.bE&~this.state.at;
		this.state.aR = this.state.v^this.state.aR;
		this.state.bS = this.state.al|this.state.aR;
		this.state.aR = this.state.al|this.state.aR;
		this.state.am = this.state.bE&~this.state.at;
		this.state.am = this.state.bl^this.state.am;
		this.state.aR = this.state.am^this.state.aR;
		this.state.aR = this.state.aL&~this.state.aR;
		this.state.aR = this.state.cm^this.state.aR;
		this.state.aR = this.state.aR&~this.state.bi;
		this.state.cm = this.state.bE&~this.state.at;
		this.state.cm = this.state.al|this.state.cm;
		this.state.bk = this.state.bE&~this.state.bl;
		this.state.bk = this.state.at^this.state.bk;
		this.state.bk = this.state.bk^this.state.al;
		this.state.bI = this.state.bl^this.state.bI;
		this.state.aY = this.state.bI^this.state.aY;
		this.state.R = this.state.aY^this.state.R;
		this.state.aR = this.state.R^this.state.aR;
		// e is updated here, and B is narrowed with the new e at once.
		this.state.e = this.state.aR^this.state.e;
		this.state.B = this.state.B&~this.state.e;
		this.state.aR = this.state.aL&this.state.bI;
		this.state.aR = this.state.bk^this.state.aR;
		this.state.bM = this.state.aR^this.state.bM;
		// w is updated here and combined with Y and g. R and aY both start as bk & ~g, with bk = w
		// & ~Y. bx = Y & ~ae, with ae = Y & ~w, reduces to Y & w. aQ = w ^ (w & ~g) reduces to w &
		// g.
		this.state.w = this.state.bM^this.state.w;
		this.state.bM = this.state.w^this.state.Y;
		this.state.aR = this.state.g|this.state.w;
		this.state.aR = this.state.bM^this.state.aR;
		this.state.bk = this.state.w&~this.state.Y;
		this.state.R = this.state.bk&~this.state.g;
		this.state.aY = this.state.bk&~this.state.g;
		this.state.cl = this.state.Y|this.state.bk;
		this.state.ct = this.state.cl&~this.state.g;
		this.state.bG = this.state.cl&~this.state.g;
		this.state.bG = this.state.Y^this.state.bG;
		this.state.ai = this.state.bk^this.state.ai;
		this.state.cB = this.state.bk&~this.state.g;
		this.state.cB = this.state.Y^this.state.cB;
		this.state.aT = this.state.w|this.state.Y;
		this.state.au = this.state.aT^this.state.au;
		this.state.aT = this.state.w&~this.state.g;
		this.state.ae = this.state.Y&~this.state.w;
		this.state.aY = this.state.ae^this.state.aY;
		this.state.bx = this.state.Y&~this.state.ae;
		this.state.ct = this.state.bx^this.state.ct;
		this.state.aD = this.state.g|this.state.bx;
		this.state.aD = this.state.ae^this.state.aD;
		this.state.cD = this.state.ae&~this.state.g;
		this.state.cD = this.state.cl^this.state.cD;
		this.state.cl = this.state.ae^this.state.g;
		this.state.aQ = this.state.w&~this.state.g;
		this.state.aQ = this.state.w^this.state.aQ;
		this.state.cp = this.state.w&this.state.Y;
		this.state.cp = this.state.cp&~this.state.g;
		this.state.cp = this.state.bx^this.state.cp;
		this.state.bS = this.state.bI^this.state.bS;
		this.state.bS = this.state.aL&this.state.bS;
		this.state.cm = this.state.bI^this.state.cm;
		this.state.bS = this.state.cm^this.state.bS;
		this.state.bS = this.state.bS|this.state.bi;
		this.state.bS = this.state.bO^this.state.bS;
		// K receives its only update here, from the bS chain.
		this.state.K = this.state.bS^this.state.K;
		this.state.bS = this.state.bE&this.state.bl;
		this.state.bS = this.state.at^this.state.bS;
		this.state.at = this.state.al&this.state.bS;
		this.state.at = this.state.bI^this.state.at;
		this.state.aW = this.state.at^this.state.aW;
		this.state.bS = this.state.al&~this.state.bS;
		this.state.bS = this.state.am^this.state.bS;
		this.state.bS = this.state.aL&this.state.bS;
		this.state.bS = this.state.J^this.state.bS;
		this.state.bS = this.state.bi|this.state.bS;
		this.state.bS = this.state.aW^this.state.bS;
		// A receives its update here, after its earlier reads as a mask, and is then combined with
		// Q, V, cy, cz and G. bS = Q ^ (A & Q) reduces to Q & ~A, and at = bJ ^ (A & bJ) reduces
		// to bJ & ~A.
		this.state.A = this.state.bS^this.state.A;
		this.state.bS = this.state.A&this.state.Q;
		this.state.bS = this.state.Q^this.state.bS;
		this.state.bS = this.state.G&~this.state.bS;
		this.state.aW = this.state.A&this.state.cy;
		this.state.aW = this.state.Q^this.state.aW;
		// J and aW both become G & ~aW, computed from aW before aW itself is overwritten.
		this.state.J = this.state.G&~this.state.aW;
		this.state.aW = this.state.G&~this.state.aW;
		this.state.am = this.state.Q^this.state.A;
		this.state.am = this.state.G&~this.state.am;
		this.state.at = this.state.A&this.state.bJ;
		this.state.at = this.state.bJ^this.state.at;
		this.state.bI = this.state.G&~this.state.A;
		this.state.bO = this.state.A&this.state.Q;
		this.state.bO = this.state.cE^this.state.bO;
		this.state.bO = this.state.G&~this.state.bO;
		this.state.cm = this.state.A&~this.state.cy;
		this.state.cm = this.state.cz^this.state.cm;
		this.state.bI = this.state.cm^this.state.bI;
		this.state.bS = this.state.cm^this.state.bS;
		this.state.bS = this.state.bS&~this.state.bu;
		this.state.cm = this.state.A&~this.state.Q;
		this.state.cm = this.state.cz^this.state.cm;
		this.state.cm = this.state.G&this.state.cm;
		this.state.bx = this.state.A&this.state.cz;
		this.state.bx = this.state.cz^this.state.bx;
		this.state.cs = this.state.A&~this.state.cz;
		this.state.cs = this.state.V^this.state.cs;
		this.state.am = this.state.cs^this.state.am;
		this.state.am = this.state.am&~this.state.bu;
		// aq still holds Q | V, so A & ~aq clears every bit set in Q or V before G and bu are
		// applied.
		this.state.aq = this.state.A&~this.state.aq;
		this.state.aq = this.state.aq&~this.state.G;
		this.state.aq = this.state.bu|this.state.aq;
		this.state.aq = this.state.bI^this.state.aq;
		this.state.bI = this.state.A&this.state.V;
		this.state.bI = this.state.cE^this.state.bI;
		this.state.bI = this.state.G&~this.state.bI;
		this.state.cs = this.state.A&this.state.Q;
		this.state.cs = this.state.G&~this.state.cs;
		this.state.cs = this.state.at^this.state.cs;
		this.state.cs = this.state.cs&~this.state.bu;
		// The method ends by XORing Q ^ (A & ~cz) into q and then q into aw. These steps read A,
		// cz and q after all of their updates above.
		this.state.cv = this.state.A&~this.state.cz;
		this.state.cv = this.state.Q^this.state.cv;
		this.state.q = this.state.cv^this.state.q;
		this.state.aw = this.state.q^this.state.aw;
	}

}

/*
 * Runs one long, branch-free sequence of bitwise gates over the integer fields of a shared iy
 * object, and writes many of those fields back in place. The constructor stores the iy reference,
 * and each call to b reads and rewrites that object's fields, so the results stay in iy for
 * whatever code reads it next. Only AND, OR, XOR and NOT are used, with no shifts or arithmetic,
 * so each bit position of every field is computed independently of the others. Many fields serve
 * both as inputs and as scratch registers that are overwritten several times, so the exact order
 * of the statements is what makes the results correct.
 */
package com.google.android.gms.b;

/**
 * Holds no state of its own beyond the iy reference. Two jm objects built on the same iy therefore
 * act on the same fields, and a call on either one changes what the other sees.
 */
final class jm
implements ja {
    /**
     * The object that every step of b reads and writes through. The reference is final, but the
     * fields it points to are rewritten on every call, and the new values stay there after b
     * returns.
     */
    final iy aiM;

    /**
     * Stores the given reference without copying or checking it. A null argument is accepted here
     * and only fails, with a NullPointerException, at the first field access inside b.
     */
    jm(iy cipherState) {
        this.aiM = cipherState;
    }

    /**
     * Evaluates the whole gate list once, top to bottom, with no loops or branches. The result
     * depends on the values iy holds on entry. Some fields, such as ahK and aeY, are read before b
     * first writes them. Others, such as afy, afF, afa and ahp, are only ever read here. A second
     * call starts from whatever state the first call left behind.
     */
    @Override
    public void b(byte[] input, byte[] output) {
        // Builds aeZ in place as (((afy & agm) ^ ahH) | afO) with the ahs bits cleared. For one
        // bit with afy=1, agm=1, ahH=0, afO=0 and ahs=0, the steps give 1, 1, 1, 1. If ahs is 1 in
        // that bit, the last step forces it to 0.
        this.aiM.aeZ = this.aiM.afy & this.aiM.agm;
        this.aiM.aeZ = this.aiM.ahH ^ this.aiM.aeZ;
        this.aiM.aeZ = this.aiM.aeZ | this.aiM.afO;
        this.aiM.aeZ = this.aiM.aeZ & ~this.aiM.ahs;
        // ait becomes afW ^ (afy & ~afc) and is folded into ahM. The last step of this group XORs
        // the updated ahM into aeZ, so ahM has to be updated before that step runs.
        this.aiM.ait = this.aiM.afy & ~this.aiM.afc;
        this.aiM.ait = this.aiM.afW ^ this.aiM.ait;
        this.aiM.ahM = this.aiM.ait ^ this.aiM.ahM;
        this.aiM.aeZ = this.aiM.ahM ^ this.aiM.aeZ;
        // The new aix uses its own old value, afy & ~aix. The result then flows through three
        // accumulations: aix absorbs aiA, ahG absorbs aix, and aiq absorbs the new ahG.
        this.aiM.aix = this.aiM.afy & ~this.aiM.aix;
        this.aiM.aix = this.aiM.aiA ^ this.aiM.aix;
        this.aiM.ahG = this.aiM.aix ^ this.aiM.ahG;
        this.aiM.aiq = this.aiM.ahG ^ this.aiM.aiq;
        // From here ahG is a scratch register. Its accumulated value was last read when it was
        // folded into aiq, so it can be overwritten. The expression afy & ~afc is computed again
        // rather than reused from ait, because ait was folded into ahM and not kept.
        this.aiM.ahG = this.aiM.afy & ~this.aiM.afc;
        this.aiM.ahG = this.aiM.agm ^ this.aiM.ahG;
        this.aiM.agU = this.aiM.ahG ^ this.aiM.agU;
        this.aiM.ahQ = this.aiM.agU ^ this.aiM.ahQ;
        // agU is rebuilt as afy & ~afW and passed down a chain: afQ absorbs it, and then agk
        // absorbs afQ.
        this.aiM.agU = this.aiM.afy & ~this.aiM.afW;
        this.aiM.afQ = this.aiM.agU ^ this.aiM.afQ;
        this.aiM.agk = this.aiM.afQ ^ this.aiM.agk;
        // ahH takes two gated forms from one intermediate value. First afy & ahH ^ aiw is
        // accumulated into aik. Then that same intermediate is masked with afO and XORed with agr.
        // aik must take the value before the afO mask changes ahH.
        this.aiM.ahH = this.aiM.afy & this.aiM.ahH;
        this.aiM.ahH = this.aiM.aiw ^ this.aiM.ahH;
        this.aiM.aik = this.aiM.ahH ^ this.aiM.aik;
        this.aiM.ahH = this.aiM.afO & this.aiM.ahH;
        this.aiM.ahH = this.aiM.agr ^ this.aiM.ahH;
        // aiC ends as aik ^ (ahs | (ahv ^ (afO & ~(aiC ^ afy)))). Its last step reads the aik that
        // was updated in the group above.
        this.aiM.aiC = this.aiM.aiC ^ this.aiM.afy;
        this.aiM.aiC = this.aiM.afO & ~this.aiM.aiC;
        this.aiM.aiC = this.aiM.ahv ^ this.aiM.aiC;
        this.aiM.aiC = this.aiM.ahs | this.aiM.aiC;
        this.aiM.aiC = this.aiM.aik ^ this.aiM.aiC;
        // This four-step XOR chain makes afd equal to the XOR of the old afd, agC, agV, ahw and
        // ahq. For example, with the bits afd=1, agC=0, agV=1, ahw=0 and ahq=1, the new afd bit is
        // 1.
        this.aiM.ahw = this.aiM.ahq ^ this.aiM.ahw;
        this.aiM.agV = this.aiM.ahw ^ this.aiM.agV;
        this.aiM.agC = this.aiM.agV ^ this.aiM.agC;
        this.aiM.afd = this.aiM.agC ^ this.aiM.afd;
        // The new afd is now combined with aft, afJ and afB. agC holds aft | afd only long enough
        // to derive agV = afJ | agC and ahw = agC & ~aft, and is then replaced.
        this.aiM.agC = this.aiM.aft | this.aiM.afd;
        this.aiM.agV = this.aiM.afJ | this.aiM.agC;
        this.aiM.ahw = this.aiM.agC & ~this.aiM.aft;
        this.aiM.agC = this.aiM.agC & ~this.aiM.afJ;
        this.aiM.agC = this.aiM.afd ^ this.aiM.agC;
        this.aiM.ahq = this.aiM.afd & this.aiM.aft;
        // afJ | ahq is worked out three times, into aik, ahw and agr, because each of those
        // registers is changed right after it is set.
        this.aiM.aik = this.aiM.afJ | this.aiM.ahq;
        this.aiM.aik = this.aiM.ahw ^ this.aiM.aik;
        this.aiM.aih = this.aiM.aik ^ this.aiM.aih;
        // ahw becomes ahq ^ (afJ | ahq), which equals afJ & ~ahq. With afJ=1 and ahq=0 this gives
        // 1 ^ 0 = 1. With ahq=1 it gives 1 ^ 1 = 0.
        this.aiM.ahw = this.aiM.afJ | this.aiM.ahq;
        this.aiM.ahw = this.aiM.ahq ^ this.aiM.ahw;
        this.aiM.ahv = this.aiM.ahq & ~this.aiM.afJ;
        this.aiM.agr = this.aiM.afJ | this.aiM.ahq;
        this.aiM.agr = this.aiM.afB & this.aiM.agr;
        // aiw first becomes ahq ^ (ahq & ~afJ), which equals ahq & afJ. With ahq=1 and afJ=0 this
        // is 1 ^ 1 = 0. With both at 1 it is 1 ^ 0 = 1. The following step keeps that value only
        // where afB is 1 and inverts it there.
        this.aiM.aiw = this.aiM.ahq & ~this.aiM.afJ;
        this.aiM.aiw = this.aiM.ahq ^ this.aiM.aiw;
        this.aiM.aiw = this.aiM.afB & ~this.aiM.aiw;
        // ahq is overwritten with ahW & ~afd. Its earlier value, afd & aft, was last read in the
        // aiw steps just above. Several values are now built from ahW, afd, afF, ahp and afX.
        this.aiM.ahq = this.aiM.ahW & ~this.aiM.afd;
        this.aiM.afV = this.aiM.ahq ^ this.aiM.afV;
        this.aiM.afV = this.aiM.ahp | this.aiM.afV;
        // afF & ~ahq is computed separately for afQ, for agU, and again for agU later, after the
        // first agU has been folded into afV.
        this.aiM.afQ = this.aiM.afF & ~this.aiM.ahq;
        this.aiM.afQ = this.aiM.ahq ^ this.aiM.afQ;
        this.aiM.afQ = this.aiM.afQ & ~this.aiM.ahp;
        this.aiM.agU = this.aiM.afF & ~this.aiM.ahq;
        this.aiM.agU = this.aiM.afd ^ this.aiM.agU;
        this.aiM.afV = this.aiM.agU ^ this.aiM.afV;
        this.aiM.agU = this.aiM.afF & ~this.aiM.ahq;
        // ahG = afd | ahq is the common source of agm, afA, aix and a new ahG. afA and aix must
        // read it before ahG is overwritten with afF & ahG.
        this.aiM.ahG = this.aiM.afd | this.aiM.ahq;
        this.aiM.agm = this.aiM.ahG & ~this.aiM.ahp;
        this.aiM.afA = this.aiM.ahG ^ this.aiM.afA;
        this.aiM.aix = this.aiM.ahG ^ this.aiM.afF;
        this.aiM.ahG = this.aiM.afF & this.aiM.ahG;
        this.aiM.ahG = this.aiM.ahq ^ this.aiM.ahG;
        this.aiM.aiA = this.aiM.ahG & ~this.aiM.ahp;
        // ahM = afF & ~afd feeds ait = afX | (aix ^ (ahp | ahM)). aix here is still ahG ^ afF from
        // the step above.
        this.aiM.ahM = this.aiM.afF & ~this.aiM.afd;
        this.aiM.ait = this.aiM.ahp | this.aiM.ahM;
        this.aiM.ait = this.aiM.aix ^ this.aiM.ait;
        this.aiM.ait = this.aiM.afX | this.aiM.ait;
        // aix is reused to hold afd ^ aft. Most terms from here to the ahc update are masked by
        // afB or agE.
        this.aiM.aix = this.aiM.afd ^ this.aiM.aft;
        this.aiM.afY = this.aiM.aix & ~this.aiM.afJ;
        this.aiM.afY = this.aiM.afd ^ this.aiM.afY;
        this.aiM.aii = this.aiM.afB & ~this.aiM.aix;
        this.aiM.aii = this.aiM.agC ^ this.aiM.aii;
        this.aiM.aii = this.aiM.agE & ~this.aiM.aii;
        this.aiM.agV = this.aiM.aix ^ this.aiM.agV;
        this.aiM.agV = this.aiM.afB & ~this.aiM.agV;
        this.aiM.agV = this.aiM.afY ^ this.aiM.agV;
        // afY is worked out again as aix & ~afJ, because its earlier value has already been folded
        // into agV.
        this.aiM.afY = this.aiM.aix & ~this.aiM.afJ;
        this.aiM.afY = this.aiM.aft ^ this.aiM.afY;
        this.aiM.agC = this.aiM.afB & ~this.aiM.afY;
        this.aiM.agC = this.aiM.afd ^ this.aiM.agC;
        this.aiM.agC = this.aiM.agE & this.aiM.agC;
        this.aiM.agC = this.aiM.aih ^ this.aiM.agC;
        this.aiM.afY = this.aiM.afB & ~this.aiM.afY;
        this.aiM.afY = this.aiM.ahw ^ this.aiM.afY;
        this.aiM.afY = this.aiM.agE & ~this.aiM.afY;
        // ahw is built from aik, which still holds its updated value, together with aix and agE,
        // and then XORed with agV. The two steps after this split it by ahp: agV becomes ahp |
        // ahw, and ahw becomes ahw & ahp. agV must be taken first because the second step
        // overwrites ahw.
        this.aiM.ahw = this.aiM.afB & ~this.aiM.aix;
        this.aiM.ahw = this.aiM.aik ^ this.aiM.ahw;
        this.aiM.ahw = this.aiM.agE & this.aiM.ahw;
        this.aiM.ahw = this.aiM.agV ^ this.aiM.ahw;
        this.aiM.agV = this.aiM.ahp | this.aiM.ahw;
        this.aiM.ahw = this.aiM.ahw & this.aiM.ahp;
        // aiw and aii are built up and then combined with ahp. ahc absorbs aiw. aiw is then
        // reloaded as agN ^ ahc, which reads the ahc updated one step before.
        this.aiM.ahv = this.aiM.aix ^ this.aiM.ahv;
        this.aiM.aiw = this.aiM.ahv ^ this.aiM.aiw;
        this.aiM.aii = this.aiM.aiw ^ this.aiM.aii;
        this.aiM.aiw = this.aiM.ahp | this.aiM.aii;
        this.aiM.aiw = this.aiM.agC ^ this.aiM.aiw;
        this.aiM.ahc = this.aiM.aiw ^ this.aiM.ahc;
        this.aiM.aiw = this.aiM.agN ^ this.aiM.ahc;
        // The aii value, masked by ahp and XORed with agC, is accumulated into aig. The block that
        // follows is driven by this new aig.
        this.aiM.aii = this.aiM.ahp & this.aiM.aii;
        this.aiM.aii = this.aiM.agC ^ this.aiM.aii;
        this.aiM.aig = this.aiM.aii ^ this.aiM.aig;
        // ahn and ahz are read while they still hold their entry values, and only then are they
        // rewritten: ahn as aig ^ afK and ahz as afK & aig. Running the rewrites first would feed
        // the new values into afN.
        this.aiM.ahn = this.aiM.aig & this.aiM.ahn;
        this.aiM.ahn = this.aiM.ahz ^ this.aiM.ahn;
        this.aiM.afN = this.aiM.ahn ^ this.aiM.afN;
        this.aiM.ahn = this.aiM.aig ^ this.aiM.afK;
        this.aiM.ahz = this.aiM.afK & this.aiM.aig;
        // afe, age and agD each read their old value before the new one is stored, and so does
        // aip, through the afe step. When the block ends, afe and aip both hold afK & ~aig, and
        // age holds afK & aig, the same as ahz.
        this.aiM.afe = this.aiM.aig & ~this.aiM.afe;
        this.aiM.afe = this.aiM.aip ^ this.aiM.afe;
        this.aiM.agE = this.aiM.afe ^ this.aiM.agE;
        this.aiM.afe = this.aiM.afK & ~this.aiM.aig;
        this.aiM.aip = this.aiM.afK & ~this.aiM.aig;
        this.aiM.age = this.aiM.aig & ~this.aiM.age;
        this.aiM.age = this.aiM.aio ^ this.aiM.age;
        this.aiM.afD = this.aiM.age ^ this.aiM.afD;
        this.aiM.age = this.aiM.afK & this.aiM.aig;
        // agD becomes ((agD & ~aig) ^ aio) ^ ahW. aio has not been written yet in this call, so
        // this reads its entry value.
        this.aiM.agD = this.aiM.agD & ~this.aiM.aig;
        this.aiM.agD = this.aiM.aio ^ this.aiM.agD;
        this.aiM.agD = this.aiM.agD ^ this.aiM.ahW;
        // agr, afY and agV each absorb the previous value, and afG absorbs the result. afG then
        // acts as a per-bit selector for the steps that follow.
        this.aiM.agr = this.aiM.ahv ^ this.aiM.agr;
        this.aiM.afY = this.aiM.agr ^ this.aiM.afY;
        this.aiM.agV = this.aiM.afY ^ this.aiM.agV;
        this.aiM.afG = this.aiM.agV ^ this.aiM.afG;
        // In each pair written as x = afG & x, then x = y ^ x, a bit where afG is 0 passes y
        // through unchanged, and a bit where afG is 1 gives x ^ y. For example, afG=1, ahQ=1 and
        // ago=0 gives 1 into aid, while afG=0 gives just ago.
        this.aiM.ahQ = this.aiM.afG & this.aiM.ahQ;
        this.aiM.ahQ = this.aiM.ago ^ this.aiM.ahQ;
        this.aiM.aid = this.aiM.ahQ ^ this.aiM.aid;
        this.aiM.aiq = this.aiM.afG & this.aiM.aiq;
        this.aiM.aiq = this.aiM.aiC ^ this.aiM.aiq;
        this.aiM.aff = this.aiM.aiq ^ this.aiM.aff;
        // agk uses the inverted gate afG & ~agk, so the agk term adds to agu only where afG is 1
        // and agk is 0.
        this.aiM.agk = this.aiM.afG & ~this.aiM.agk;
        this.aiM.agk = this.aiM.agu ^ this.aiM.agk;
        this.aiM.afT = this.aiM.agk ^ this.aiM.afT;
        // afT & afD is stored in four registers. Each copy is rewritten at a different later
        // point: aiC when afL is mixed in, agu with aij, aiq with agU, and agk with ahX.
        this.aiM.agk = this.aiM.afT & this.aiM.afD;
        this.aiM.agu = this.aiM.afT & this.aiM.afD;
        this.aiM.aiq = this.aiM.afT & this.aiM.afD;
        this.aiM.aiC = this.aiM.afT & this.aiM.afD;
        // ahH becomes aeZ ^ (afG & ~ahH) and is accumulated into aft. The next step reuses ahH as
        // agE | aft, which reads the new aft.
        this.aiM.ahH = this.aiM.afG & ~this.aiM.ahH;
        this.aiM.ahH = this.aiM.aeZ ^ this.aiM.ahH;
        this.aiM.aft = this.aiM.ahH ^ this.aiM.aft;
        this.aiM.ahH = this.aiM.agE | this.aiM.aft;
        // ahR absorbs ahw. The steps that follow combine ahR with afa, using either afa | x or x &
        // ~afa, so afa decides which bits of each term survive.
        this.aiM.ahw = this.aiM.afY ^ this.aiM.ahw;
        this.aiM.ahR = this.aiM.ahw ^ this.aiM.ahR;
        this.aiM.ahi = this.aiM.ahi & this.aiM.ahR;
        this.aiM.ahi = this.aiM.ain ^ this.aiM.ahi;
        this.aiM.agg = this.aiM.agg & this.aiM.ahR;
        this.aiM.agg = this.aiM.agR ^ this.aiM.agg;
        this.aiM.agg = this.aiM.agg & ~this.aiM.afa;
        this.aiM.agg = this.aiM.ahi ^ this.aiM.agg;
        this.aiM.ahi = this.aiM.ahR & ~this.aiM.agB;
        this.aiM.ahi = this.aiM.air ^ this.aiM.ahi;
        this.aiM.ahi = this.aiM.ahi | this.aiM.afa;
        // ahK is read here for the first time in this call, so this step uses the value iy held on
        // entry. ahK is not overwritten until later, in the block driven by ahD.
        this.aiM.air = this.aiM.ahR & ~this.aiM.ahK;
        this.aiM.air = this.aiM.afr ^ this.aiM.air;
        this.aiM.air = this.aiM.air | this.aiM.afa;
        this.aiM.agO = this.aiM.ahR & ~this.aiM.agO;
        this.aiM.agO = this.aiM.ahK ^ this.aiM.agO;
        this.aiM.agO = this.aiM.afa & this.aiM.agO;
        this.aiM.agc = this.aiM.agc & this.aiM.ahR;
        this.aiM.agc = this.aiM.afM ^ this.aiM.agc;
        // ain becomes agB ^ (ahR | ain) and is then XORed into both ahi and agO. Both of those
        // must already hold their afa-gated values at this point.
        this.aiM.ain = this.aiM.ahR | this.aiM.ain;
        this.aiM.ain = this.aiM.agB ^ this.aiM.ain;
        this.aiM.ahi = this.aiM.ain ^ this.aiM.ahi;
        this.aiM.agO = this.aiM.ain ^ this.aiM.agO;
        this.aiM.agW = this.aiM.agW ^ this.aiM.ahR;
        this.aiM.air = this.aiM.agW ^ this.aiM.air;
        this.aiM.aij = this.aiM.ahR & this.aiM.aij;
        this.aiM.aij = this.aiM.agR ^ this.aiM.aij;
        this.aiM.aij = this.aiM.aij | this.aiM.afa;
        this.aiM.aij = this.aiM.agc ^ this.aiM.aij;
        // agc is rebuilt from afr & ~ahR before afr itself is XORed with ahR further down, so this
        // step reads the older afr.
        this.aiM.agc = this.aiM.afr & ~this.aiM.ahR;
        this.aiM.agc = this.aiM.afa | this.aiM.agc;
        this.aiM.agR = this.aiM.ahR & ~this.aiM.agR;
        this.aiM.agR = this.aiM.agP ^ this.aiM.agR;
        this.aiM.agc = this.aiM.agR ^ this.aiM.agc;
        this.aiM.agR = this.aiM.ahR & ~this.aiM.afw;
        this.aiM.agR = this.aiM.ags ^ this.aiM.agR;
        this.aiM.agR = this.aiM.agR & ~this.aiM.afa;
        this.aiM.afr = this.aiM.afr ^ this.aiM.ahR;
        this.aiM.agR = this.aiM.afr ^ this.aiM.agR;
        // ahE and aiz both follow the ahR gate pattern. ahE is widened with afa and finally XORed
        // with aiz.
        this.aiM.ahE = this.aiM.ahR & ~this.aiM.ahE;
        this.aiM.ahE = this.aiM.aia ^ this.aiM.ahE;
        this.aiM.ahE = this.aiM.afa | this.aiM.ahE;
        this.aiM.aiz = this.aiM.ahR & this.aiM.aiz;
        this.aiM.aiz = this.aiM.aiB ^ this.aiM.aiz;
        this.aiM.ahE = this.aiM.aiz ^ this.aiM.ahE;
        // aiz and aiB both start as afF & ~afd. aiz is kept until it is folded with agL much
        // later, while aiB is extended right away with ahq, ahp, agP, afX and afV.
        this.aiM.aiz = this.aiM.afF & ~this.aiM.afd;
        this.aiM.aiB = this.aiM.afF & ~this.aiM.afd;
        this.aiM.aiB = this.aiM.ahq ^ this.aiM.aiB;
        this.aiM.aiB = this.aiM.aiB & ~this.aiM.ahp;
        // aia holds ahW | afd only long enough for three copies of afF & ~aia, which go to afr,
        // ags and ahq. It is then reset to ahW & afd.
        this.aiM.aia = this.aiM.ahW | this.aiM.afd;
        this.aiM.afr = this.aiM.afF & ~this.aiM.aia;
        this.aiM.ags = this.aiM.afF & ~this.aiM.aia;
        this.aiM.ags = this.aiM.ahq ^ this.aiM.ags;
        this.aiM.ahq = this.aiM.afF & ~this.aiM.aia;
        this.aiM.ahq = this.aiM.aia ^ this.aiM.ahq;
        this.aiM.aia = this.aiM.ahW & this.aiM.afd;
        // agP is afd & ~ahW. Further on, ahM is set to afd & ~agP, which works out to afd & ahW.
        // With afd=1 and ahW=1, agP is 0 and ahM is 1. So at that step ahM equals aia.
        this.aiM.agP = this.aiM.afd & ~this.aiM.ahW;
        this.aiM.aiB = this.aiM.agP ^ this.aiM.aiB;
        this.aiM.aiB = this.aiM.afX | this.aiM.aiB;
        this.aiM.aiB = this.aiM.afV ^ this.aiM.aiB;
        this.aiM.afV = this.aiM.afF & ~this.aiM.agP;
        this.aiM.afV = this.aiM.agP ^ this.aiM.afV;
        this.aiM.afV = this.aiM.ahp & ~this.aiM.afV;
        this.aiM.afV = this.aiM.ahM ^ this.aiM.afV;
        this.aiM.afV = this.aiM.afX | this.aiM.afV;
        this.aiM.ahM = this.aiM.afd & ~this.aiM.agP;
        this.aiM.agW = this.aiM.ahp | this.aiM.ahM;
        this.aiM.agL = this.aiM.ahM ^ this.aiM.agL;
        this.aiM.ait = this.aiM.agL ^ this.aiM.ait;
        // agL becomes agP ^ (afF & agP), which is agP & ~afF. With agP=1 and afF=1 this gives 0.
        // It feeds ain, agm and ahM, and then agW.
        this.aiM.agL = this.aiM.afF & this.aiM.agP;
        this.aiM.agL = this.aiM.agP ^ this.aiM.agL;
        this.aiM.ain = this.aiM.agL & this.aiM.ahp;
        this.aiM.ain = this.aiM.ahM ^ this.aiM.ain;
        this.aiM.ain = this.aiM.afX | this.aiM.ain;
        this.aiM.agm = this.aiM.agL ^ this.aiM.agm;
        this.aiM.agm = this.aiM.afX | this.aiM.agm;
        this.aiM.ahM = this.aiM.ahp | this.aiM.agL;
        this.aiM.ahM = this.aiM.ahG ^ this.aiM.ahM;
        this.aiM.ain = this.aiM.ahM ^ this.aiM.ain;
        this.aiM.agW = this.aiM.agL ^ this.aiM.agW;
        this.aiM.agW = this.aiM.agW & ~this.aiM.afX;
        // agL is reset to ahW ^ afd. It is later read by afr, aiz, afQ and aii, and by the last
        // step of b.
        this.aiM.agL = this.aiM.ahW ^ this.aiM.afd;
        this.aiM.agU = this.aiM.agL ^ this.aiM.agU;
        this.aiM.agU = this.aiM.agU & ~this.aiM.ahp;
        this.aiM.agU = this.aiM.ahq ^ this.aiM.agU;
        this.aiM.agW = this.aiM.agU ^ this.aiM.agW;
        // agW is masked by ahr and then XORed with ain, and the result is accumulated into ahD.
        // The block that follows combines ahD with afy, afi, afG and agZ.
        this.aiM.agW = this.aiM.ahr & ~this.aiM.agW;
        this.aiM.agW = this.aiM.ain ^ this.aiM.agW;
        this.aiM.ahD = this.aiM.agW ^ this.aiM.ahD;
        this.aiM.agW = this.aiM.afy & this.aiM.ahD;
        this.aiM.agW = this.aiM.agW & ~this.aiM.afG;
        this.aiM.agW = this.aiM.agZ | this.aiM.agW;
        // ain = afi ^ ahD, and ahq then becomes ain ^ afy, which is afi ^ ahD ^ afy.
        this.aiM.ain = this.aiM.afi ^ this.aiM.ahD;
        this.aiM.agU = this.aiM.afy & this.aiM.ain;
        this.aiM.ahq = this.aiM.ain ^ this.aiM.afy;
        this.aiM.ahM = this.aiM.afi & ~this.aiM.ahD;
        this.aiM.ahG = this.aiM.afy & this.aiM.ahM;
        this.aiM.ahG = this.aiM.afi ^ this.aiM.ahG;
        this.aiM.agB = this.aiM.ahG | this.aiM.afG;
        this.aiM.agB = this.aiM.afi ^ this.aiM.agB;
        this.aiM.agB = this.aiM.agZ | this.aiM.agB;
        // ahK is overwritten here for the first time, with afy & ahM. ahM holds afi & ~ahD at this
        // point.
        this.aiM.ahK = this.aiM.afy & this.aiM.ahM;
        this.aiM.ahw = this.aiM.afG & ~this.aiM.ahK;
        this.aiM.ahw = this.aiM.afi ^ this.aiM.ahw;
        this.aiM.afY = this.aiM.afG & ~this.aiM.ahK;
        this.aiM.afY = this.aiM.ain ^ this.aiM.afY;
        this.aiM.ahK = this.aiM.afG & this.aiM.ahK;
        this.aiM.ahK = this.aiM.afy ^ this.aiM.ahK;
        this.aiM.ahK = this.aiM.ahK & ~this.aiM.agZ;
        this.aiM.ahK = this.aiM.afY ^ this.aiM.ahK;
        this.aiM.afY = this.aiM.afy & ~this.aiM.ahM;
        this.aiM.afY = this.aiM.ahD ^ this.aiM.afY;
        // aeZ becomes ahD ^ (afy & ~ahD), which equals afy | ahD. With ahD=0 and afy=1 this gives
        // 1. With ahD=1 it gives 1 whatever afy is.
        this.aiM.aeZ = this.aiM.afy & ~this.aiM.ahD;
        this.aiM.aeZ = this.aiM.ahD ^ this.aiM.aeZ;
        this.aiM.ahQ = this.aiM.aeZ & ~this.aiM.afG;
        this.aiM.ahQ = this.aiM.afy ^ this.aiM.ahQ;
        this.aiM.ahQ = this.aiM.agZ | this.aiM.ahQ;
        this.aiM.aeZ = this.aiM.aeZ & ~this.aiM.afG;
        this.aiM.air = this.aiM.ahD & ~this.aiM.air;
        this.aiM.air = this.aiM.agO ^ this.aiM.air;
        // afJ absorbs air. Six values are then derived from afJ and aff. By case check, ago and
        // agV both end up as afJ & ~aff: with afJ=1 and aff=1, agO is 1, so ago is 0. In the same
        // way, ahv and aio both equal aff & ~afJ.
        this.aiM.afJ = this.aiM.air ^ this.aiM.afJ;
        this.aiM.air = this.aiM.aff ^ this.aiM.afJ;
        this.aiM.agO = this.aiM.aff & this.aiM.afJ;
        this.aiM.ago = this.aiM.afJ & ~this.aiM.agO;
        this.aiM.agV = this.aiM.afJ & ~this.aiM.aff;
        this.aiM.agr = this.aiM.aff | this.aiM.afJ;
        this.aiM.ahv = this.aiM.agr & ~this.aiM.afJ;
        this.aiM.aio = this.aiM.aff & ~this.aiM.afJ;
        // The ahi value built earlier, combined with ahD & ~aij, is accumulated into agJ. agJ
        // later acts as a mask in the afL block.
        this.aiM.aij = this.aiM.ahD & ~this.aiM.aij;
        this.aiM.aij = this.aiM.ahi ^ this.aiM.aij;
        this.aiM.agJ = this.aiM.aij ^ this.aiM.agJ;
        this.aiM.aij = this.aiM.ahD & this.aiM.afi;
        this.aiM.aij = this.aiM.afy & this.aiM.aij;
        this.aiM.aij = this.aiM.ahM ^ this.aiM.aij;
        this.aiM.aij = this.aiM.afG & this.aiM.aij;
        this.aiM.ahi = this.aiM.afi | this.aiM.ahD;
        this.aiM.aii = this.aiM.afy & ~this.aiM.ahi;
        this.aiM.aii = this.aiM.ahM ^ this.aiM.aii;
        this.aiM.aii = this.aiM.aii & ~this.aiM.afG;
        this.aiM.ahM = this.aiM.ahi ^ this.aiM.afy;
        this.aiM.aij = this.aiM.ahM ^ this.aiM.aij;
        this.aiM.agB = this.aiM.aij ^ this.aiM.agB;
        this.aiM.agU = this.aiM.ahi ^ this.aiM.agU;
        this.aiM.agU = this.aiM.agU | this.aiM.afG;
        this.aiM.agU = this.aiM.ahG ^ this.aiM.agU;
        // agg and ahE are finished off and accumulated into agn and ahC. Both registers are read
        // again in later blocks.
        this.aiM.agg = this.aiM.ahD & ~this.aiM.agg;
        this.aiM.agg = this.aiM.ahE ^ this.aiM.agg;
        this.aiM.agn = this.aiM.agg ^ this.aiM.agn;
        this.aiM.agg = this.aiM.afy & ~this.aiM.ahD;
        this.aiM.agg = this.aiM.afG & ~this.aiM.agg;
        this.aiM.ahE = this.aiM.afy & this.aiM.ahD;
        this.aiM.ahE = this.aiM.ain ^ this.aiM.ahE;
        this.aiM.ahE = this.aiM.ahE | this.aiM.afG;
        this.aiM.ahE = this.aiM.afi ^ this.aiM.ahE;
        this.aiM.ahE = this.aiM.ahE & ~this.aiM.agZ;
        this.aiM.ahE = this.aiM.agU ^ this.aiM.ahE;
        this.aiM.ahE = this.aiM.afa & ~this.aiM.ahE;
        this.aiM.ahE = this.aiM.agB ^ this.aiM.ahE;
        this.aiM.ahC = this.aiM.ahE ^ this.aiM.ahC;
        // afn absorbs agR. agR is then reused as ahD & ~afi for the agc and aeZ chains that
        // follow.
        this.aiM.agR = this.aiM.ahD & ~this.aiM.agR;
        this.aiM.agR = this.aiM.agc ^ this.aiM.agR;
        this.aiM.afn = this.aiM.agR ^ this.aiM.afn;
        this.aiM.agR = this.aiM.ahD & ~this.aiM.afi;
        this.aiM.agc = this.aiM.ahD & ~this.aiM.agR;
        this.aiM.agc = this.aiM.afG & ~this.aiM.agc;
        this.aiM.agc = this.aiM.agZ | this.aiM.agc;
        this.aiM.agc = this.aiM.ahw ^ this.aiM.agc;
        this.aiM.agc = this.aiM.afa & ~this.aiM.agc;
        this.aiM.aeZ = this.aiM.agR ^ this.aiM.aeZ;
        this.aiM.aeZ = this.aiM.agZ | this.aiM.aeZ;
        this.aiM.aeZ = this.aiM.aii ^ this.aiM.aeZ;
        this.aiM.aeZ = this.aiM.afa & this.aiM.aeZ;
        this.aiM.aeZ = this.aiM.ahK ^ this.aiM.aeZ;
        // afL absorbs aeZ. From here many values are products of afL with afD, afT, aff, afn and
        // agJ, and aeZ is reused as afL & afD.
        this.aiM.afL = this.aiM.aeZ ^ this.aiM.afL;
        this.aiM.aeZ = this.aiM.afL & this.aiM.afD;
        this.aiM.ahK = this.aiM.afT & this.aiM.aeZ;
        this.aiM.ahK = this.aiM.afL ^ this.aiM.ahK;
        this.aiM.ahK = this.aiM.agJ & ~this.aiM.ahK;
        this.aiM.aii = this.aiM.afT & this.aiM.aeZ;
        this.aiM.ahw = this.aiM.afT & ~this.aiM.afL;
        this.aiM.ahw = this.aiM.afD ^ this.aiM.ahw;
        this.aiM.ahw = this.aiM.ahw | this.aiM.agJ;
        this.aiM.ahE = this.aiM.afL & this.aiM.aff;
        this.aiM.agB = this.aiM.aff & ~this.aiM.ahE;
        this.aiM.aiC = this.aiM.afL ^ this.aiM.aiC;
        this.aiM.agU = this.aiM.afT & ~this.aiM.afL;
        this.aiM.ain = this.aiM.afL & ~this.aiM.aff;
        // aij = afD ^ afL is the common term for five projections through afT: ahM, agC and aih
        // use afT & ~aij, while aix and aik use afT & aij.
        this.aiM.aij = this.aiM.afD ^ this.aiM.afL;
        this.aiM.ahM = this.aiM.afT & ~this.aiM.aij;
        this.aiM.ahM = this.aiM.afD ^ this.aiM.ahM;
        this.aiM.ahM = this.aiM.agJ & this.aiM.ahM;
        this.aiM.ahM = this.aiM.afL ^ this.aiM.ahM;
        this.aiM.agC = this.aiM.afT & ~this.aiM.aij;
        this.aiM.agC = this.aiM.aeZ ^ this.aiM.agC;
        this.aiM.agC = this.aiM.agC & ~this.aiM.agJ;
        this.aiM.aix = this.aiM.afT & this.aiM.aij;
        this.aiM.aik = this.aiM.afT & this.aiM.aij;
        this.aiM.agu = this.aiM.aij ^ this.aiM.agu;
        this.aiM.agu = this.aiM.agu & ~this.aiM.agJ;
        this.aiM.aih = this.aiM.afT & ~this.aiM.aij;
        this.aiM.ais = this.aiM.afL & this.aiM.afn;
        // aiy holds afD | afL. Later, agU is widened from afD & ~afL to agU | afL, which equals
        // the same afD | afL. With afD=1 both give 1. With afD=0 both give afL.
        this.aiM.aiy = this.aiM.afD | this.aiM.afL;
        this.aiM.agU = this.aiM.aiy ^ this.aiM.agU;
        this.aiM.ahf = this.aiM.agU | this.aiM.agJ;
        this.aiM.ahf = this.aiM.aik ^ this.aiM.ahf;
        this.aiM.ahK = this.aiM.agU ^ this.aiM.ahK;
        this.aiM.aiy = this.aiM.afT & ~this.aiM.aiy;
        this.aiM.aiy = this.aiM.aeZ ^ this.aiM.aiy;
        this.aiM.agu = this.aiM.aiy ^ this.aiM.agu;
        this.aiM.aiy = this.aiM.agJ & this.aiM.aiy;
        this.aiM.aeZ = this.aiM.aff & ~this.aiM.afL;
        this.aiM.agU = this.aiM.afD & ~this.aiM.afL;
        this.aiM.aix = this.aiM.agU ^ this.aiM.aix;
        this.aiM.ahw = this.aiM.aix ^ this.aiM.ahw;
        this.aiM.aix = this.aiM.agU | this.aiM.agJ;
        this.aiM.aiu = this.aiM.afT & ~this.aiM.agU;
        this.aiM.aiq = this.aiM.agU ^ this.aiM.aiq;
        this.aiM.agT = this.aiM.aiq & ~this.aiM.agJ;
        this.aiM.agT = this.aiM.aiC ^ this.aiM.agT;
        this.aiM.aiq = this.aiM.aiq & ~this.aiM.agJ;
        this.aiM.aiq = this.aiM.afD ^ this.aiM.aiq;
        this.aiM.agU = this.aiM.agU | this.aiM.afL;
        this.aiM.aif = this.aiM.afT & this.aiM.agU;
        this.aiM.aif = this.aiM.aif & ~this.aiM.agJ;
        this.aiM.aih = this.aiM.agU ^ this.aiM.aih;
        this.aiM.aih = this.aiM.agJ & this.aiM.aih;
        this.aiM.aih = this.aiM.aik ^ this.aiM.aih;
        this.aiM.aik = this.aiM.afT & this.aiM.agU;
        this.aiM.aik = this.aiM.agU ^ this.aiM.aik;
        this.aiM.aik = this.aiM.aik & ~this.aiM.agJ;
        this.aiM.aik = this.aiM.aiC ^ this.aiM.aik;
        // agU becomes (afL | aff) & ~aff, which is afL & ~aff. That is the same value ain still
        // holds. ahh then becomes afn | agU.
        this.aiM.aiC = this.aiM.afL | this.aiM.aff;
        this.aiM.agU = this.aiM.aiC & ~this.aiM.aff;
        this.aiM.ahh = this.aiM.afn | this.aiM.agU;
        this.aiM.ahX = this.aiM.afL & ~this.aiM.afD;
        this.aiM.aii = this.aiM.ahX ^ this.aiM.aii;
        this.aiM.aiy = this.aiM.aii ^ this.aiM.aiy;
        this.aiM.aii = this.aiM.aii & ~this.aiM.agJ;
        this.aiM.aii = this.aiM.afL ^ this.aiM.aii;
        this.aiM.aiu = this.aiM.ahX ^ this.aiM.aiu;
        this.aiM.aix = this.aiM.aiu ^ this.aiM.aix;
        this.aiM.aiu = this.aiM.afT & this.aiM.ahX;
        this.aiM.aiu = this.aiM.aij ^ this.aiM.aiu;
        this.aiM.aif = this.aiM.aiu ^ this.aiM.aif;
        this.aiM.agk = this.aiM.ahX ^ this.aiM.agk;
        this.aiM.aiu = this.aiM.agk & ~this.aiM.agJ;
        this.aiM.aiu = this.aiM.ahX ^ this.aiM.aiu;
        this.aiM.agk = this.aiM.agk & ~this.aiM.agJ;
        this.aiM.agk = this.aiM.afT ^ this.aiM.agk;
        // ahX is rewritten as afL ^ aff only after its last use as afL & ~afD in the aiu and agk
        // steps above.
        this.aiM.ahX = this.aiM.afL ^ this.aiM.aff;
        // agg and agR are built from the ahD-derived agR, with afy, afG and agZ. agc then absorbs
        // both agg and afF.
        this.aiM.aij = this.aiM.afy & this.aiM.agR;
        this.aiM.agg = this.aiM.aij ^ this.aiM.agg;
        this.aiM.agg = this.aiM.agg & ~this.aiM.agZ;
        this.aiM.aij = this.aiM.afG & ~this.aiM.agR;
        this.aiM.aij = this.aiM.ahq ^ this.aiM.aij;
        this.aiM.agg = this.aiM.aij ^ this.aiM.agg;
        this.aiM.agc = this.aiM.agg ^ this.aiM.agc;
        this.aiM.agc = this.aiM.agc ^ this.aiM.afF;
        this.aiM.agR = this.aiM.afy & ~this.aiM.agR;
        this.aiM.agR = this.aiM.ahi ^ this.aiM.agR;
        this.aiM.ahi = this.aiM.afG & ~this.aiM.agR;
        this.aiM.ahi = this.aiM.afY ^ this.aiM.ahi;
        this.aiM.ahQ = this.aiM.ahi ^ this.aiM.ahQ;
        this.aiM.ahQ = this.aiM.afa & ~this.aiM.ahQ;
        this.aiM.agR = this.aiM.afG & this.aiM.agR;
        this.aiM.agR = this.aiM.ahG ^ this.aiM.agR;
        this.aiM.agW = this.aiM.agR ^ this.aiM.agW;
        this.aiM.ahQ = this.aiM.agW ^ this.aiM.ahQ;
        // afR absorbs ahQ, and ahQ and agW are both reset to aff & afR. ahv becomes afR & ~ahv and
        // reads the aff & ~afJ value it held.
        this.aiM.afR = this.aiM.ahQ ^ this.aiM.afR;
        this.aiM.ahQ = this.aiM.aff & this.aiM.afR;
        this.aiM.agW = this.aiM.aff & this.aiM.afR;
        this.aiM.ahv = this.aiM.afR & ~this.aiM.ahv;
        // afr, aiz and afQ are each built from agL and then XORed into aiA, afQ and afV. The
        // masked result is accumulated into afs.
        this.aiM.afr = this.aiM.agL ^ this.aiM.afr;
        this.aiM.aiA = this.aiM.afr ^ this.aiM.aiA;
        this.aiM.aiz = this.aiM.agL ^ this.aiM.aiz;
        this.aiM.afQ = this.aiM.aiz ^ this.aiM.afQ;
        this.aiM.afV = this.aiM.afQ ^ this.aiM.afV;
        this.aiM.afQ = this.aiM.afF & ~this.aiM.agL;
        this.aiM.afQ = this.aiM.ahW ^ this.aiM.afQ;
        this.aiM.afQ = this.aiM.afQ & ~this.aiM.afX;
        this.aiM.afQ = this.aiM.ags ^ this.aiM.afQ;
        this.aiM.afQ = this.aiM.ahr & ~this.aiM.afQ;
        this.aiM.afQ = this.aiM.afV ^ this.aiM.afQ;
        this.aiM.afs = this.aiM.afQ ^ this.aiM.afs;
        // afQ is set to (afc | afs) & ~afc, which is afs & ~afc. Four registers then copy afI |
        // afQ: afV, ags, ahW and aiz.
        this.aiM.afQ = this.aiM.afc | this.aiM.afs;
        this.aiM.afQ = this.aiM.afQ & ~this.aiM.afc;
        this.aiM.afV = this.aiM.afI | this.aiM.afQ;
        this.aiM.afV = this.aiM.afc ^ this.aiM.afV;
        this.aiM.ags = this.aiM.afI | this.aiM.afQ;
        this.aiM.ahW = this.aiM.afI | this.aiM.afQ;
        this.aiM.aiz = this.aiM.afI | this.aiM.afQ;
        this.aiM.afr = this.aiM.afc & ~this.aiM.afs;
        this.aiM.afr = this.aiM.afr & ~this.aiM.afI;
        this.aiM.afr = this.aiM.afQ ^ this.aiM.afr;
        this.aiM.afr = this.aiM.ahI & ~this.aiM.afr;
        // afQ is afs & afc, and agR is afc & ~afQ, which equals afc & ~afs. With afc=1 and afs=0
        // this gives 1.
        this.aiM.afQ = this.aiM.afs & this.aiM.afc;
        this.aiM.agR = this.aiM.afc & ~this.aiM.afQ;
        this.aiM.ahG = this.aiM.afI | this.aiM.agR;
        this.aiM.ahG = this.aiM.afQ ^ this.aiM.ahG;
        this.aiM.afQ = this.aiM.afs & ~this.aiM.afc;
        this.aiM.ags = this.aiM.afQ ^ this.aiM.ags;
        this.aiM.ags = this.aiM.ahI & ~this.aiM.ags;
        this.aiM.ahi = this.aiM.afQ & ~this.aiM.afI;
        this.aiM.ahi = this.aiM.ahI & ~this.aiM.ahi;
        this.aiM.afQ = this.aiM.afQ & ~this.aiM.afI;
        this.aiM.afQ = this.aiM.agR ^ this.aiM.afQ;
        this.aiM.ags = this.aiM.afQ ^ this.aiM.ags;
        this.aiM.ahi = this.aiM.afQ ^ this.aiM.ahi;
        this.aiM.afQ = this.aiM.ahI & this.aiM.afs;
        // agR is reused as afs ^ afc. The ahI and afk masks then build ahW and afr.
        this.aiM.agR = this.aiM.afs ^ this.aiM.afc;
        this.aiM.ahW = this.aiM.agR ^ this.aiM.ahW;
        this.aiM.afQ = this.aiM.ahW ^ this.aiM.afQ;
        this.aiM.ahW = this.aiM.ahI & this.aiM.agR;
        this.aiM.ahW = this.aiM.afV ^ this.aiM.ahW;
        this.aiM.ahW = this.aiM.ahW & this.aiM.afk;
        this.aiM.afV = this.aiM.afI | this.aiM.agR;
        this.aiM.afV = this.aiM.afs ^ this.aiM.afV;
        this.aiM.afr = this.aiM.afV ^ this.aiM.afr;
        this.aiM.ahW = this.aiM.afr ^ this.aiM.ahW;
        // ahs splits ahW into two parts, ahs & ~ahW into afr and ahW & ~ahs into ahW. Both must
        // read the ahW from before this split, so the afr step has to come first.
        this.aiM.afr = this.aiM.ahs & ~this.aiM.ahW;
        this.aiM.ahW = this.aiM.ahW & ~this.aiM.ahs;
        this.aiM.afV = this.aiM.afI | this.aiM.agR;
        this.aiM.afV = this.aiM.afc ^ this.aiM.afV;
        this.aiM.afY = this.aiM.ahI & ~this.aiM.afV;
        this.aiM.afY = this.aiM.aiz ^ this.aiM.afY;
        this.aiM.afY = this.aiM.afk & this.aiM.afY;
        this.aiM.afY = this.aiM.ags ^ this.aiM.afY;
        this.aiM.afr = this.aiM.afY ^ this.aiM.afr;
        // agj absorbs afr. In the eight pairs that follow, a value built in the afL block is ANDed
        // with agj or ~agj and XORed with its partner. This finishes aiu, ahK, agT, aiq, agC, ahf,
        // aiy and agk.
        this.aiM.agj = this.aiM.afr ^ this.aiM.agj;
        this.aiM.aiu = this.aiM.agj & this.aiM.aiu;
        this.aiM.aiu = this.aiM.aii ^ this.aiM.aiu;
        this.aiM.ahK = this.aiM.agj & this.aiM.ahK;
        this.aiM.ahK = this.aiM.aix ^ this.aiM.ahK;
        this.aiM.agT = this.aiM.agj & ~this.aiM.agT;
        this.aiM.agT = this.aiM.aik ^ this.aiM.agT;
        this.aiM.aiq = this.aiM.agj & ~this.aiM.aiq;
        this.aiM.aiq = this.aiM.aif ^ this.aiM.aiq;
        this.aiM.agC = this.aiM.agj & ~this.aiM.agC;
        this.aiM.agC = this.aiM.agu ^ this.aiM.agC;
        this.aiM.ahf = this.aiM.agj & this.aiM.ahf;
        this.aiM.ahf = this.aiM.aih ^ this.aiM.ahf;
        this.aiM.aiy = this.aiM.agj & ~this.aiM.aiy;
        this.aiM.aiy = this.aiM.ahw ^ this.aiM.aiy;
        this.aiM.agk = this.aiM.agj & this.aiM.agk;
        this.aiM.agk = this.aiM.ahM ^ this.aiM.agk;
        this.aiM.ahW = this.aiM.afY ^ this.aiM.ahW;
        // afZ absorbs ahW. afV and agR are then rebuilt with the ahI, afc and afk masks for the
        // ahi and afj steps.
        this.aiM.afZ = this.aiM.ahW ^ this.aiM.afZ;
        this.aiM.afV = this.aiM.ahI & ~this.aiM.afV;
        this.aiM.afV = this.aiM.afc ^ this.aiM.afV;
        this.aiM.afV = this.aiM.afk & ~this.aiM.afV;
        this.aiM.afV = this.aiM.afQ ^ this.aiM.afV;
        this.aiM.agR = this.aiM.ahI & this.aiM.agR;
        this.aiM.agR = this.aiM.ahG ^ this.aiM.agR;
        this.aiM.agR = this.aiM.afk & this.aiM.agR;
        this.aiM.agR = this.aiM.ahi ^ this.aiM.agR;
        this.aiM.ahi = this.aiM.ahs & ~this.aiM.agR;
        this.aiM.ahi = this.aiM.afV ^ this.aiM.ahi;
        // afj absorbs ahi. ahi then becomes afN ^ (afj & ~afN), which equals afN | afj, and afQ
        // becomes afN ^ (afj & afN), which equals afN & ~afj.
        this.aiM.afj = this.aiM.ahi ^ this.aiM.afj;
        this.aiM.ahi = this.aiM.afj & ~this.aiM.afN;
        this.aiM.ahi = this.aiM.afN ^ this.aiM.ahi;
        this.aiM.ahG = this.aiM.afj & this.aiM.afN;
        this.aiM.afQ = this.aiM.afj & this.aiM.afN;
        this.aiM.afQ = this.aiM.afN ^ this.aiM.afQ;
        this.aiM.ahW = this.aiM.afQ & ~this.aiM.ahC;
        this.aiM.ahW = this.aiM.ahG ^ this.aiM.ahW;
        this.aiM.afQ = this.aiM.afQ & ~this.aiM.ahC;
        this.aiM.ahG = this.aiM.afj & ~this.aiM.afN;
        this.aiM.agR = this.aiM.agR & ~this.aiM.ahs;
        this.aiM.agR = this.aiM.afV ^ this.aiM.agR;
        // agR absorbs ahr. afY and ahM both equal agR | agD: afY because (agR & ~agD) | agD
        // collapses to that. ahw and aih then both copy agn | ahM.
        this.aiM.agR = this.aiM.agR ^ this.aiM.ahr;
        this.aiM.afV = this.aiM.agR & ~this.aiM.agD;
        this.aiM.afY = this.aiM.afV | this.aiM.agD;
        this.aiM.ahM = this.aiM.agR | this.aiM.agD;
        this.aiM.ahw = this.aiM.agn | this.aiM.ahM;
        this.aiM.aih = this.aiM.agn | this.aiM.ahM;
        this.aiM.agu = this.aiM.agR ^ this.aiM.agD;
        this.aiM.aif = this.aiM.agD & this.aiM.agR;
        this.aiM.aik = this.aiM.agD & ~this.aiM.agR;
        this.aiM.aih = this.aiM.aik ^ this.aiM.aih;
        this.aiM.aix = this.aiM.agD & ~this.aiM.aik;
        // aii, aiA and aiB are combined with agL, afX and ahr, and the result is accumulated into
        // ahA. Most steps from here to the ahl update are gated by ahA.
        this.aiM.aii = this.aiM.afF & this.aiM.agL;
        this.aiM.aii = this.aiM.aia ^ this.aiM.aii;
        this.aiM.aht = this.aiM.aii ^ this.aiM.aht;
        this.aiM.aht = this.aiM.aht & ~this.aiM.afX;
        this.aiM.aht = this.aiM.aiA ^ this.aiM.aht;
        this.aiM.aht = this.aiM.ahr & this.aiM.aht;
        this.aiM.aht = this.aiM.aiB ^ this.aiM.aht;
        this.aiM.ahA = this.aiM.aht ^ this.aiM.ahA;
        // aht = aeY ^ ahA reads the aeY held on entry. aeY is not rewritten until the ahA & ~aeY
        // step much later.
        this.aiM.aht = this.aiM.aeY ^ this.aiM.ahA;
        this.aiM.aiB = this.aiM.afI | this.aiM.ahA;
        // In each pair written as x = ahA & ~x, then x = y ^ x, followed by afC | x, the result is
        // decided by afC wherever afC is 1 and follows ahA wherever it is 0.
        this.aiM.aiA = this.aiM.ahA & ~this.aiM.afU;
        this.aiM.aiA = this.aiM.ahJ ^ this.aiM.aiA;
        this.aiM.aiA = this.aiM.afC | this.aiM.aiA;
        this.aiM.aii = this.aiM.agY & ~this.aiM.ahA;
        this.aiM.aii = this.aiM.aiD ^ this.aiM.aii;
        this.aiM.aii = this.aiM.afC | this.aiM.aii;
        this.aiM.ahY = this.aiM.ahA & ~this.aiM.ahY;
        this.aiM.ahY = this.aiM.afb ^ this.aiM.ahY;
        this.aiM.aiA = this.aiM.ahY ^ this.aiM.aiA;
        this.aiM.ahY = this.aiM.ahA & this.aiM.afm;
        this.aiM.ahY = this.aiM.afq ^ this.aiM.ahY;
        this.aiM.ahY = this.aiM.afC | this.aiM.ahY;
        this.aiM.ahY = this.aiM.aht ^ this.aiM.ahY;
        this.aiM.ahJ = this.aiM.ahA & ~this.aiM.ahJ;
        this.aiM.ahJ = this.aiM.afU ^ this.aiM.ahJ;
        this.aiM.ahJ = this.aiM.afC | this.aiM.ahJ;
        this.aiM.afU = this.aiM.ahA & this.aiM.agY;
        this.aiM.afU = this.aiM.agY ^ this.aiM.afU;
        this.aiM.aht = this.aiM.afU & ~this.aiM.afC;
        this.aiM.aht = this.aiM.afU ^ this.aiM.aht;
        this.aiM.aht = this.aiM.aht | this.aiM.afK;
        this.aiM.afU = this.aiM.ahA & ~this.aiM.agN;
        this.aiM.afq = this.aiM.ahc & this.aiM.afU;
        this.aiM.afb = this.aiM.afU ^ this.aiM.ahc;
        this.aiM.afb = this.aiM.afb & this.aiM.afI;
        this.aiM.afb = this.aiM.afb & ~this.aiM.aiD;
        this.aiM.aia = this.aiM.afU & this.aiM.afI;
        this.aiM.aie = this.aiM.ahA & ~this.aiM.aie;
        this.aiM.aie = this.aiM.ahF ^ this.aiM.aie;
        this.aiM.afp = this.aiM.aie ^ this.aiM.afp;
        this.aiM.aht = this.aiM.afp ^ this.aiM.aht;
        // ahg absorbs aht, and aht is then reset to afN ^ ahg. The products of afj, ahg, afN and
        // ahC that follow all read this new aht.
        this.aiM.ahg = this.aiM.aht ^ this.aiM.ahg;
        this.aiM.aht = this.aiM.afN ^ this.aiM.ahg;
        this.aiM.afp = this.aiM.aht ^ this.aiM.afj;
        this.aiM.afp = this.aiM.afp | this.aiM.ahC;
        this.aiM.aie = this.aiM.afj & ~this.aiM.aht;
        this.aiM.ahF = this.aiM.afj & ~this.aiM.aht;
        this.aiM.ahF = this.aiM.aht ^ this.aiM.ahF;
        this.aiM.ahF = this.aiM.ahF | this.aiM.ahC;
        this.aiM.afr = this.aiM.ahg & ~this.aiM.afN;
        this.aiM.ahG = this.aiM.afr ^ this.aiM.ahG;
        this.aiM.ahG = this.aiM.ahC & this.aiM.ahG;
        this.aiM.ahG = this.aiM.ahi ^ this.aiM.ahG;
        this.aiM.ags = this.aiM.ahg & ~this.aiM.afr;
        this.aiM.ags = this.aiM.afj & ~this.aiM.ags;
        this.aiM.ags = this.aiM.afr ^ this.aiM.ags;
        this.aiM.ags = this.aiM.ags | this.aiM.ahC;
        this.aiM.aiz = this.aiM.afj & this.aiM.afr;
        this.aiM.aiz = this.aiM.aiz & ~this.aiM.ahC;
        this.aiM.agg = this.aiM.afr & ~this.aiM.ahC;
        this.aiM.agg = this.aiM.afj ^ this.aiM.agg;
        this.aiM.aij = this.aiM.afr ^ this.aiM.afj;
        this.aiM.ahq = this.aiM.aij | this.aiM.ahC;
        this.aiM.ahq = this.aiM.ahi ^ this.aiM.ahq;
        this.aiM.ahi = this.aiM.afj & ~this.aiM.afr;
        this.aiM.ahi = this.aiM.aht ^ this.aiM.ahi;
        this.aiM.aht = this.aiM.ahi | this.aiM.ahC;
        this.aiM.ahi = this.aiM.ahi ^ this.aiM.ahC;
        // afg = afN & ~ahg is the base for aie, agF, aij and aic. Each of them reads afg before it
        // is changed to afj & afg.
        this.aiM.afg = this.aiM.afN & ~this.aiM.ahg;
        this.aiM.aie = this.aiM.afg ^ this.aiM.aie;
        this.aiM.afQ = this.aiM.aie ^ this.aiM.afQ;
        this.aiM.aie = this.aiM.ahg | this.aiM.afg;
        this.aiM.agF = this.aiM.afj & this.aiM.aie;
        this.aiM.agF = this.aiM.afg ^ this.aiM.agF;
        this.aiM.aiv = this.aiM.ahC & this.aiM.aie;
        this.aiM.aiv = this.aiM.aij ^ this.aiM.aiv;
        this.aiM.aij = this.aiM.afj & this.aiM.aie;
        this.aiM.aij = this.aiM.afr ^ this.aiM.aij;
        this.aiM.aij = this.aiM.aij ^ this.aiM.ahC;
        this.aiM.aic = this.aiM.afj & this.aiM.aie;
        this.aiM.aic = this.aiM.ahg ^ this.aiM.aic;
        this.aiM.aic = this.aiM.aic | this.aiM.ahC;
        this.aiM.afg = this.aiM.afj & this.aiM.afg;
        this.aiM.afg = this.aiM.afr ^ this.aiM.afg;
        this.aiM.aic = this.aiM.afg ^ this.aiM.aic;
        this.aiM.afg = this.aiM.afj & this.aiM.ahg;
        this.aiM.ags = this.aiM.afg ^ this.aiM.ags;
        this.aiM.afg = this.aiM.afj & this.aiM.ahg;
        this.aiM.afr = this.aiM.afN & this.aiM.ahg;
        this.aiM.afg = this.aiM.afr ^ this.aiM.afg;
        this.aiM.ahF = this.aiM.afg ^ this.aiM.ahF;
        this.aiM.afr = this.aiM.afr ^ this.aiM.afj;
        this.aiM.aht = this.aiM.afr ^ this.aiM.aht;
        this.aiM.afr = this.aiM.ahg | this.aiM.afN;
        this.aiM.afr = this.aiM.afj & ~this.aiM.afr;
        this.aiM.afr = this.aiM.aie ^ this.aiM.afr;
        this.aiM.afr = this.aiM.afr & ~this.aiM.ahC;
        this.aiM.afr = this.aiM.agF ^ this.aiM.afr;
        // agQ is gated by ahA and masked by afC. agS becomes agN ^ ahA, and aia is rebuilt and
        // widened with aiD.
        this.aiM.agQ = this.aiM.ahA & ~this.aiM.agQ;
        this.aiM.agQ = this.aiM.agS ^ this.aiM.agQ;
        this.aiM.agQ = this.aiM.agQ & ~this.aiM.afC;
        this.aiM.agS = this.aiM.agN ^ this.aiM.ahA;
        this.aiM.aia = this.aiM.agS ^ this.aiM.aia;
        this.aiM.aia = this.aiM.aiD | this.aiM.aia;
        // aie = agN & ahA is used through ahc & ~aie by afg, ahV and ahB. The result is
        // accumulated into afb, and afb is finally folded into ahl.
        this.aiM.agF = this.aiM.ahc & this.aiM.ahA;
        this.aiM.aie = this.aiM.agN & this.aiM.ahA;
        this.aiM.agF = this.aiM.aie ^ this.aiM.agF;
        this.aiM.agF = this.aiM.afI | this.aiM.agF;
        this.aiM.afg = this.aiM.ahc & ~this.aiM.aie;
        this.aiM.afg = this.aiM.aie ^ this.aiM.afg;
        this.aiM.afg = this.aiM.afg & ~this.aiM.aiD;
        this.aiM.ahV = this.aiM.ahc & ~this.aiM.aie;
        this.aiM.ahV = this.aiM.afU ^ this.aiM.ahV;
        this.aiM.ahV = this.aiM.ahV & ~this.aiM.afI;
        this.aiM.ahB = this.aiM.ahc & ~this.aiM.aie;
        this.aiM.ahB = this.aiM.ahA ^ this.aiM.ahB;
        this.aiM.ahV = this.aiM.ahB ^ this.aiM.ahV;
        this.aiM.afb = this.aiM.ahV ^ this.aiM.afb;
        this.aiM.afb = this.aiM.ahI | this.aiM.afb;
        this.aiM.ahV = this.aiM.ahc & this.aiM.aie;
        this.aiM.ahV = this.aiM.afU ^ this.aiM.ahV;
        this.aiM.ahV = this.aiM.ahV & ~this.aiM.afI;
        this.aiM.ahB = this.aiM.ahA & ~this.aiM.aie;
        this.aiM.ahB = this.aiM.ahc & ~this.aiM.ahB;
        this.aiM.ahS = this.aiM.ahc & this.aiM.aie;
        this.aiM.ahS = this.aiM.afI | this.aiM.ahS;
        this.aiM.ahS = this.aiM.agS ^ this.aiM.ahS;
        this.aiM.afg = this.aiM.ahS ^ this.aiM.afg;
        this.aiM.afb = this.aiM.afg ^ this.aiM.afb;
        this.aiM.ahl = this.aiM.afb ^ this.aiM.ahl;
        // ahl drives the steps from here to the agu update. Pairs mask ahl against aik, agR, agu,
        // afV and agD, and then widen the result with agn.
        this.aiM.afY = this.aiM.ahl & this.aiM.afY;
        this.aiM.afY = this.aiM.aik ^ this.aiM.afY;
        this.aiM.afY = this.aiM.agn | this.aiM.afY;
        this.aiM.afb = this.aiM.ahl & ~this.aiM.aik;
        this.aiM.afb = this.aiM.aik ^ this.aiM.afb;
        this.aiM.afg = this.aiM.agn | this.aiM.afb;
        this.aiM.ahS = this.aiM.ahl & ~this.aiM.aik;
        this.aiM.agS = this.aiM.ahl & this.aiM.aik;
        this.aiM.agS = this.aiM.agD ^ this.aiM.agS;
        this.aiM.ags = this.aiM.ahl & this.aiM.ags;
        this.aiM.ags = this.aiM.aht ^ this.aiM.ags;
        this.aiM.aht = this.aiM.ahl & this.aiM.agR;
        this.aiM.aht = this.aiM.agu ^ this.aiM.aht;
        this.aiM.ahO = this.aiM.agn | this.aiM.aht;
        this.aiM.ahu = this.aiM.agn | this.aiM.aht;
        this.aiM.agl = this.aiM.ahl & this.aiM.agu;
        this.aiM.ahw = this.aiM.agl ^ this.aiM.ahw;
        this.aiM.agl = this.aiM.ahl & this.aiM.afV;
        this.aiM.ahL = this.aiM.ahl & this.aiM.agR;
        this.aiM.ahL = this.aiM.ahL & ~this.aiM.agn;
        this.aiM.ahL = this.aiM.agS ^ this.aiM.ahL;
        this.aiM.afp = this.aiM.ahl & ~this.aiM.afp;
        this.aiM.afp = this.aiM.agg ^ this.aiM.afp;
        this.aiM.afp = this.aiM.aid & this.aiM.afp;
        this.aiM.afV = this.aiM.afV ^ this.aiM.ahl;
        this.aiM.afV = this.aiM.agn | this.aiM.afV;
        this.aiM.afV = this.aiM.afb ^ this.aiM.afV;
        this.aiM.afb = this.aiM.ahl & this.aiM.aik;
        this.aiM.afb = this.aiM.aik ^ this.aiM.afb;
        this.aiM.afb = this.aiM.afb & ~this.aiM.agn;
        this.aiM.agg = this.aiM.agn & ~this.aiM.ahl;
        this.aiM.aik = this.aiM.ahl & this.aiM.aik;
        this.aiM.aik = this.aiM.agR ^ this.aiM.aik;
        this.aiM.aik = this.aiM.agn | this.aiM.aik;
        this.aiM.agS = this.aiM.ahl & ~this.aiM.agR;
        this.aiM.agS = this.aiM.agD ^ this.aiM.agS;
        this.aiM.agK = this.aiM.agS & this.aiM.agn;
        this.aiM.agK = this.aiM.aht ^ this.aiM.agK;
        this.aiM.ahu = this.aiM.agS ^ this.aiM.ahu;
        this.aiM.aif = this.aiM.ahl & this.aiM.aif;
        this.aiM.aif = this.aiM.ahM ^ this.aiM.aif;
        this.aiM.ahO = this.aiM.aif ^ this.aiM.ahO;
        this.aiM.aif = this.aiM.ahl & ~this.aiM.agD;
        this.aiM.aif = this.aiM.agR ^ this.aiM.aif;
        this.aiM.aik = this.aiM.aif ^ this.aiM.aik;
        this.aiM.aic = this.aiM.ahl & ~this.aiM.aic;
        this.aiM.aic = this.aiM.afr ^ this.aiM.aic;
        this.aiM.aif = this.aiM.ahl & ~this.aiM.agR;
        this.aiM.aif = this.aiM.ahM ^ this.aiM.aif;
        this.aiM.aiz = this.aiM.ahl & ~this.aiM.aiz;
        this.aiM.aiz = this.aiM.ahi ^ this.aiM.aiz;
        this.aiM.afp = this.aiM.aiz ^ this.aiM.afp;
        // afm absorbs afp. afp is then reused for a new agn-widened value based on aix and aif.
        this.aiM.afm = this.aiM.afp ^ this.aiM.afm;
        this.aiM.afp = this.aiM.ahl & ~this.aiM.agu;
        this.aiM.afp = this.aiM.aix ^ this.aiM.afp;
        this.aiM.afp = this.aiM.agn | this.aiM.afp;
        this.aiM.afp = this.aiM.aif ^ this.aiM.afp;
        this.aiM.aif = this.aiM.ahl & this.aiM.agR;
        this.aiM.aif = this.aiM.agR ^ this.aiM.aif;
        this.aiM.afg = this.aiM.aif ^ this.aiM.afg;
        this.aiM.aij = this.aiM.aij | this.aiM.ahl;
        this.aiM.aij = this.aiM.afr ^ this.aiM.aij;
        this.aiM.ahF = this.aiM.ahl & ~this.aiM.ahF;
        this.aiM.ahF = this.aiM.ahG ^ this.aiM.ahF;
        this.aiM.ahF = this.aiM.ahF & this.aiM.aid;
        this.aiM.ahF = this.aiM.ags ^ this.aiM.ahF;
        // agZ absorbs ahF, which was built from ahl, ahG, aid and ags.
        this.aiM.agZ = this.aiM.ahF ^ this.aiM.agZ;
        this.aiM.afQ = this.aiM.ahl & this.aiM.afQ;
        this.aiM.afQ = this.aiM.ahW ^ this.aiM.afQ;
        this.aiM.afQ = this.aiM.aid & ~this.aiM.afQ;
        this.aiM.afQ = this.aiM.aic ^ this.aiM.afQ;
        // afQ absorbs agw and its bitwise complement is stored in aic. The same pattern stores
        // ~ahq in aij, ~ahs in aiq, ~agk in agC and ~agG in aiu. None of these complements is read
        // again in b, so they stay in iy for code that runs afterwards.
        this.aiM.afQ = this.aiM.afQ ^ this.aiM.agw;
        this.aiM.aic = ~this.aiM.afQ;
        this.aiM.ahq = this.aiM.ahl & ~this.aiM.ahq;
        this.aiM.ahq = this.aiM.aiv ^ this.aiM.ahq;
        this.aiM.ahq = this.aiM.aid & ~this.aiM.ahq;
        this.aiM.ahq = this.aiM.aij ^ this.aiM.ahq;
        this.aiM.ahq = this.aiM.ahq ^ this.aiM.afI;
        this.aiM.aij = ~this.aiM.ahq;
        this.aiM.agu = this.aiM.agu ^ this.aiM.ahl;
        this.aiM.afY = this.aiM.agu ^ this.aiM.afY;
        // ahP is gated by ahA and then folded into ahJ, which is widened with afK. ahP is then
        // rebuilt for a later step.
        this.aiM.ahP = this.aiM.ahA & this.aiM.ahP;
        this.aiM.ahP = this.aiM.aiD ^ this.aiM.ahP;
        this.aiM.ahJ = this.aiM.ahP ^ this.aiM.ahJ;
        this.aiM.ahJ = this.aiM.afK | this.aiM.ahJ;
        this.aiM.ahP = this.aiM.ahc & this.aiM.ahA;
        this.aiM.ahP = this.aiM.ahA ^ this.aiM.ahP;
        this.aiM.ahP = this.aiM.ahP & ~this.aiM.afI;
        this.aiM.ahP = this.aiM.agN ^ this.aiM.ahP;
        this.aiM.ahP = this.aiM.aiD | this.aiM.ahP;
        this.aiM.agu = this.aiM.ahc & ~this.aiM.ahA;
        this.aiM.agu = this.aiM.agu & ~this.aiM.afI;
        // aeY is finally overwritten, using its entry value through ahA & ~aeY. It flows through
        // aii and ahJ into afX.
        this.aiM.aeY = this.aiM.ahA & ~this.aiM.aeY;
        this.aiM.aeY = this.aiM.afz ^ this.aiM.aeY;
        this.aiM.aii = this.aiM.aeY ^ this.aiM.aii;
        this.aiM.ahJ = this.aiM.aii ^ this.aiM.ahJ;
        this.aiM.afX = this.aiM.ahJ ^ this.aiM.afX;
        this.aiM.ahJ = this.aiM.afX & ~this.aiM.agc;
        this.aiM.aii = this.aiM.afX & ~this.aiM.agc;
        // agt, ahy and agQ follow the ahA gate pattern. agQ is masked by afK and then accumulated
        // into agb.
        this.aiM.agt = this.aiM.ahA & ~this.aiM.agt;
        this.aiM.agt = this.aiM.agY ^ this.aiM.agt;
        this.aiM.agt = this.aiM.agt & ~this.aiM.afC;
        this.aiM.ahy = this.aiM.ahA & ~this.aiM.ahy;
        this.aiM.ahy = this.aiM.agd ^ this.aiM.ahy;
        this.aiM.agQ = this.aiM.ahy ^ this.aiM.agQ;
        this.aiM.agQ = this.aiM.agQ & ~this.aiM.afK;
        this.aiM.agQ = this.aiM.aiA ^ this.aiM.agQ;
        this.aiM.agb = this.aiM.agQ ^ this.aiM.agb;
        // agb selects the last four mixes. Their results go into ahs, agk, agG and afi.
        this.aiM.aiq = this.aiM.agb & ~this.aiM.aiq;
        this.aiM.aiq = this.aiM.aiy ^ this.aiM.aiq;
        this.aiM.ahs = this.aiM.aiq ^ this.aiM.ahs;
        this.aiM.aiq = ~this.aiM.ahs;
        this.aiM.agk = this.aiM.agb & this.aiM.agk;
        this.aiM.agk = this.aiM.agC ^ this.aiM.agk;
        this.aiM.agk = this.aiM.agk ^ this.aiM.aiD;
        this.aiM.agC = ~this.aiM.agk;
        this.aiM.aiu = this.aiM.agb & ~this.aiM.aiu;
        this.aiM.aiu = this.aiM.ahf ^ this.aiM.aiu;
        this.aiM.agG = this.aiM.aiu ^ this.aiM.agG;
        this.aiM.aiu = ~this.aiM.agG;
        this.aiM.agT = this.aiM.agb & this.aiM.agT;
        this.aiM.agT = this.aiM.ahK ^ this.aiM.agT;
        this.aiM.afi = this.aiM.agT ^ this.aiM.afi;
        // agT holds ahA ^ ahc only long enough to update agF. It is then reused as agN | ahA for
        // the aie, ahK and afq chains.
        this.aiM.agT = this.aiM.ahA ^ this.aiM.ahc;
        this.aiM.agF = this.aiM.agT ^ this.aiM.agF;
        this.aiM.agT = this.aiM.agN | this.aiM.ahA;
        this.aiM.ahK = this.aiM.ahc & ~this.aiM.agT;
        this.aiM.ahK = this.aiM.aie ^ this.aiM.ahK;
        this.aiM.aie = this.aiM.ahc & this.aiM.agT;
        this.aiM.aie = this.aiM.agT ^ this.aiM.aie;
        this.aiM.aie = this.aiM.afI | this.aiM.aie;
        this.aiM.aie = this.aiM.ahK ^ this.aiM.aie;
        this.aiM.afq = this.aiM.agT ^ this.aiM.afq;
        this.aiM.afq = this.aiM.afq & ~this.aiM.aiD;
        this.aiM.afq = this.aiM.aie ^ this.aiM.afq;
        this.aiM.aie = this.aiM.ahc & ~this.aiM.agT;
        this.aiM.aie = this.aiM.agN ^ this.aiM.aie;
        this.aiM.aie = this.aiM.aie & ~this.aiM.afI;
        this.aiM.aie = this.aiM.aiw ^ this.aiM.aie;
        this.aiM.aia = this.aiM.aie ^ this.aiM.aia;
        this.aiM.aie = this.aiM.ahc & ~this.aiM.agT;
        this.aiM.aie = this.aiM.afU ^ this.aiM.aie;
        this.aiM.aie = this.aiM.aie & this.aiM.afI;
        this.aiM.aie = this.aiM.agN ^ this.aiM.aie;
        this.aiM.ahP = this.aiM.aie ^ this.aiM.ahP;
        this.aiM.ahP = this.aiM.ahP | this.aiM.ahI;
        this.aiM.ahP = this.aiM.afq ^ this.aiM.ahP;
        // afd absorbs ahP for the second time in this call. The products that follow combine the
        // new afd with afX, agc, agE, aft and agR.
        this.aiM.afd = this.aiM.ahP ^ this.aiM.afd;
        this.aiM.ahP = this.aiM.afd & ~this.aiM.agE;
        this.aiM.afq = this.aiM.afd & ~this.aiM.agc;
        this.aiM.aie = this.aiM.afd & ~this.aiM.afq;
        this.aiM.aie = this.aiM.afX & ~this.aiM.aie;
        this.aiM.aii = this.aiM.afq ^ this.aiM.aii;
        this.aiM.afU = this.aiM.afq ^ this.aiM.afX;
        this.aiM.aiw = this.aiM.afX & this.aiM.afq;
        this.aiM.ahK = this.aiM.afX & this.aiM.afq;
        this.aiM.ahf = this.aiM.afd & ~this.aiM.agE;
        this.aiM.ahf = this.aiM.aft ^ this.aiM.ahf;
        this.aiM.aiy = this.aiM.afd & ~this.aiM.aft;
        // agQ = afd ^ aft. aiA and agd both copy agE | agQ, and ahy and agY both copy agQ & ~agE.
        // Later, agQ becomes (aft | afd) & ~aft, which equals aiy, that is, afd & ~aft.
        this.aiM.agQ = this.aiM.afd ^ this.aiM.aft;
        this.aiM.aiA = this.aiM.agE | this.aiM.agQ;
        this.aiM.ahy = this.aiM.agQ & ~this.aiM.agE;
        this.aiM.agd = this.aiM.agE | this.aiM.agQ;
        this.aiM.agY = this.aiM.agQ & ~this.aiM.agE;
        this.aiM.aeY = this.aiM.afX & this.aiM.afd;
        this.aiM.aiv = this.aiM.afX & ~this.aiM.afd;
        this.aiM.ahW = this.aiM.agE | this.aiM.afd;
        this.aiM.ahW = this.aiM.agQ ^ this.aiM.ahW;
        this.aiM.agQ = this.aiM.aft | this.aiM.afd;
        this.aiM.ahF = this.aiM.agE | this.aiM.agQ;
        this.aiM.agQ = this.aiM.agQ & ~this.aiM.aft;
        this.aiM.ags = this.aiM.agE | this.aiM.agQ;
        this.aiM.ahF = this.aiM.agQ ^ this.aiM.ahF;
        this.aiM.agQ = this.aiM.afX & this.aiM.afd;
        this.aiM.ahG = this.aiM.afX & ~this.aiM.afd;
        this.aiM.afr = this.aiM.agc | this.aiM.afd;
        this.aiM.aif = this.aiM.afr ^ this.aiM.afX;
        this.aiM.aix = this.aiM.afX & ~this.aiM.afr;
        this.aiM.aix = this.aiM.agc ^ this.aiM.aix;
        this.aiM.aiz = this.aiM.afX & ~this.aiM.afr;
        this.aiM.ahJ = this.aiM.afr ^ this.aiM.ahJ;
        this.aiM.ahJ = this.aiM.agR & ~this.aiM.ahJ;
        this.aiM.afr = this.aiM.afX & ~this.aiM.afd;
        this.aiM.afr = this.aiM.afq ^ this.aiM.afr;
        this.aiM.ahi = this.aiM.afd & this.aiM.aft;
        this.aiM.ahM = this.aiM.aft & ~this.aiM.ahi;
        this.aiM.aiA = this.aiM.ahM ^ this.aiM.aiA;
        this.aiM.agY = this.aiM.ahM ^ this.aiM.agY;
        this.aiM.agS = this.aiM.agE | this.aiM.ahM;
        this.aiM.agS = this.aiM.ahM ^ this.aiM.agS;
        this.aiM.ahH = this.aiM.ahi ^ this.aiM.ahH;
        // ahi = agc & ~afd is the base for aie, agQ, ahK, aht, agq, ahG and ahZ. aht is reused as
        // ahi | afd and then as afX & ~ahi ^ ahi.
        this.aiM.ahi = this.aiM.agc & ~this.aiM.afd;
        this.aiM.ahM = this.aiM.afX & ~this.aiM.ahi;
        this.aiM.aie = this.aiM.ahi ^ this.aiM.aie;
        this.aiM.agQ = this.aiM.ahi ^ this.aiM.agQ;
        this.aiM.ahK = this.aiM.ahi ^ this.aiM.ahK;
        this.aiM.aht = this.aiM.ahi | this.aiM.afd;
        this.aiM.aiw = this.aiM.aht ^ this.aiM.aiw;
        this.aiM.ahM = this.aiM.aht ^ this.aiM.ahM;
        this.aiM.ahM = this.aiM.agR & this.aiM.ahM;
        this.aiM.aht = this.aiM.afX & ~this.aiM.ahi;
        this.aiM.aht = this.aiM.ahi ^ this.aiM.aht;
        this.aiM.agq = this.aiM.afX & this.aiM.ahi;
        this.aiM.agq = this.aiM.afq ^ this.aiM.agq;
        this.aiM.ahG = this.aiM.ahi ^ this.aiM.ahG;
        this.aiM.ahZ = this.aiM.ahi ^ this.aiM.afX;
        this.aiM.agI = this.aiM.afX & this.aiM.afd;
        this.aiM.agI = this.aiM.agc ^ this.aiM.agI;
        this.aiM.agH = this.aiM.agc ^ this.aiM.afd;
        this.aiM.afP = this.aiM.afX & this.aiM.agH;
        this.aiM.afP = this.aiM.agc ^ this.aiM.afP;
        this.aiM.agM = this.aiM.agH ^ this.aiM.afX;
        this.aiM.aiv = this.aiM.agH ^ this.aiM.aiv;
        this.aiM.agH = this.aiM.aft & ~this.aiM.afd;
        this.aiM.ahP = this.aiM.agH ^ this.aiM.ahP;
        this.aiM.agp = this.aiM.afd ^ this.aiM.agE;
        // afI is updated in place with agT & ~ahA and then with the ahV, ahI and aia terms. ahj
        // absorbs the result.
        this.aiM.agT = this.aiM.agT & ~this.aiM.ahA;
        this.aiM.afI = this.aiM.afI | this.aiM.agT;
        this.aiM.afI = this.aiM.ahB ^ this.aiM.afI;
        this.aiM.afI = this.aiM.afI & ~this.aiM.aiD;
        this.aiM.ahB = this.aiM.ahc & ~this.aiM.ahA;
        this.aiM.ahB = this.aiM.ahA ^ this.aiM.ahB;
        this.aiM.ahV = this.aiM.ahB ^ this.aiM.ahV;
        this.aiM.afI = this.aiM.ahV ^ this.aiM.afI;
        this.aiM.afI = this.aiM.afI & ~this.aiM.ahI;
        this.aiM.afI = this.aiM.aia ^ this.aiM.afI;
        this.aiM.ahj = this.aiM.afI ^ this.aiM.ahj;
        // afI is now reused as scratch. afI, ahB, ahd and afH all start as agJ & ~ahj, and ahV and
        // ahm both equal ahj | agJ. afH is then narrowed to agJ ^ (agJ & ~ahj), which is agJ &
        // ahj.
        this.aiM.afI = this.aiM.agJ & ~this.aiM.ahj;
        this.aiM.aia = this.aiM.agJ ^ this.aiM.ahj;
        this.aiM.ahV = this.aiM.ahj | this.aiM.agJ;
        this.aiM.ahB = this.aiM.agJ & ~this.aiM.ahj;
        this.aiM.ahm = this.aiM.ahj | this.aiM.agJ;
        this.aiM.ahd = this.aiM.agJ & ~this.aiM.ahj;
        this.aiM.afH = this.aiM.agJ & ~this.aiM.ahj;
        this.aiM.afH = this.aiM.agJ ^ this.aiM.afH;
        this.aiM.afH = this.aiM.afH & this.aiM.ahg;
        this.aiM.afH = this.aiM.ahC & ~this.aiM.afH;
        // agy is gated by ahA, and agt is built from it. afB absorbs agt and drives the rest of
        // the method together with afR, afJ, aff and afZ.
        this.aiM.agy = this.aiM.ahA & ~this.aiM.agy;
        this.aiM.agy = this.aiM.afz ^ this.aiM.agy;
        this.aiM.agt = this.aiM.agy ^ this.aiM.agt;
        this.aiM.agt = this.aiM.agt | this.aiM.afK;
        this.aiM.agt = this.aiM.ahY ^ this.aiM.agt;
        this.aiM.afB = this.aiM.agt ^ this.aiM.afB;
        this.aiM.agt = this.aiM.agr & ~this.aiM.afB;
        this.aiM.agt = this.aiM.afJ ^ this.aiM.agt;
        this.aiM.agt = this.aiM.afR | this.aiM.agt;
        // ahY becomes aio ^ (aio & ~afB), which equals aio & afB. With aio=1 and afB=0 this gives
        // 1 ^ 1 = 0.
        this.aiM.ahY = this.aiM.aio & ~this.aiM.afB;
        this.aiM.ahY = this.aiM.aio ^ this.aiM.ahY;
        this.aiM.agy = this.aiM.ahY & ~this.aiM.afR;
        this.aiM.aiy = this.aiM.aiy & this.aiM.afB;
        this.aiM.aiy = this.aiM.agS ^ this.aiM.aiy;
        this.aiM.aiy = this.aiM.afJ & this.aiM.aiy;
        this.aiM.afz = this.aiM.afB | this.aiM.agr;
        this.aiM.afz = this.aiM.aff ^ this.aiM.afz;
        this.aiM.afz = this.aiM.afR & ~this.aiM.afz;
        this.aiM.ahy = this.aiM.afB & ~this.aiM.ahy;
        this.aiM.ahy = this.aiM.ahF ^ this.aiM.ahy;
        this.aiM.ahF = this.aiM.agV & ~this.aiM.afB;
        // ahT becomes afJ ^ (afB | afJ), which equals afB & ~afJ. ago then becomes agr ^ (afB |
        // ago).
        this.aiM.ahT = this.aiM.afB | this.aiM.afJ;
        this.aiM.ahT = this.aiM.afJ ^ this.aiM.ahT;
        this.aiM.agy = this.aiM.ahT ^ this.aiM.agy;
        this.aiM.ahQ = this.aiM.ahT ^ this.aiM.ahQ;
        this.aiM.ahQ = this.aiM.afZ & ~this.aiM.ahQ;
        this.aiM.ahQ = this.aiM.agy ^ this.aiM.ahQ;
        this.aiM.ahT = this.aiM.ahT & ~this.aiM.afR;
        this.aiM.agy = this.aiM.afB | this.aiM.aff;
        this.aiM.ahe = this.aiM.afR & ~this.aiM.agy;
        this.aiM.ahe = this.aiM.agV ^ this.aiM.ahe;
        this.aiM.ahe = this.aiM.afZ & this.aiM.ahe;
        this.aiM.afl = this.aiM.afR & ~this.aiM.agy;
        this.aiM.afl = this.aiM.ahF ^ this.aiM.afl;
        this.aiM.ahe = this.aiM.afl ^ this.aiM.ahe;
        this.aiM.agy = this.aiM.afR & ~this.aiM.agy;
        this.aiM.agy = this.aiM.afJ ^ this.aiM.agy;
        this.aiM.agy = this.aiM.afZ & ~this.aiM.agy;
        this.aiM.ago = this.aiM.afB | this.aiM.ago;
        this.aiM.ago = this.aiM.agr ^ this.aiM.ago;
        this.aiM.ahv = this.aiM.ago ^ this.aiM.ahv;
        this.aiM.agy = this.aiM.ahv ^ this.aiM.agy;
        // ahv is reused as air ^ afB and XORed into ahT. Both ahT and agO then read the new ahv.
        this.aiM.ahv = this.aiM.air ^ this.aiM.afB;
        this.aiM.ahT = this.aiM.ahv ^ this.aiM.ahT;
        this.aiM.aiA = this.aiM.aiA & ~this.aiM.afB;
        this.aiM.aiA = this.aiM.agS ^ this.aiM.aiA;
        this.aiM.aiA = this.aiM.afJ & ~this.aiM.aiA;
        this.aiM.agS = this.aiM.agO & ~this.aiM.afB;
        this.aiM.agS = this.aiM.aio ^ this.aiM.agS;
        this.aiM.agW = this.aiM.agS ^ this.aiM.agW;
        this.aiM.agW = this.aiM.afZ & this.aiM.agW;
        this.aiM.agt = this.aiM.agS ^ this.aiM.agt;
        this.aiM.agO = this.aiM.agO & ~this.aiM.afB;
        this.aiM.agO = this.aiM.afR & ~this.aiM.agO;
        this.aiM.agO = this.aiM.ahv ^ this.aiM.agO;
        this.aiM.ahf = this.aiM.afB & this.aiM.ahf;
        this.aiM.ahf = this.aiM.agp ^ this.aiM.ahf;
        // agp is reused as afR | afB and XORed into agW. The agd and agH chains then use the new
        // afB with afJ.
        this.aiM.agp = this.aiM.afR | this.aiM.afB;
        this.aiM.agW = this.aiM.agp ^ this.aiM.agW;
        this.aiM.agd = this.aiM.afB | this.aiM.agd;
        this.aiM.agd = this.aiM.agH ^ this.aiM.agd;
        this.aiM.agd = this.aiM.afJ & this.aiM.agd;
        this.aiM.agd = this.aiM.ahf ^ this.aiM.agd;
        this.aiM.agH = this.aiM.afB & this.aiM.agH;
        this.aiM.agH = this.aiM.ags ^ this.aiM.agH;
        this.aiM.agH = this.aiM.afJ & ~this.aiM.agH;
        this.aiM.agH = this.aiM.ahy ^ this.aiM.agH;
        this.aiM.ahy = this.aiM.aio & ~this.aiM.afB;
        this.aiM.ahy = this.aiM.air ^ this.aiM.ahy;
        this.aiM.ahy = this.aiM.ahy & ~this.aiM.afR;
        this.aiM.ahy = this.aiM.ahY ^ this.aiM.ahy;
        this.aiM.ahy = this.aiM.afZ & ~this.aiM.ahy;
        this.aiM.ahP = this.aiM.afB & this.aiM.ahP;
        this.aiM.ahP = this.aiM.ahW ^ this.aiM.ahP;
        this.aiM.aiA = this.aiM.ahP ^ this.aiM.aiA;
        this.aiM.agY = this.aiM.afB & ~this.aiM.agY;
        this.aiM.agY = this.aiM.ahH ^ this.aiM.agY;
        this.aiM.aiy = this.aiM.agY ^ this.aiM.aiy;
        this.aiM.agY = this.aiM.agr & ~this.aiM.afB;
        this.aiM.agY = this.aiM.agV ^ this.aiM.agY;
        this.aiM.agY = this.aiM.agY & ~this.aiM.afR;
        this.aiM.agY = this.aiM.ahv ^ this.aiM.agY;
        this.aiM.ahy = this.aiM.agY ^ this.aiM.ahy;
        this.aiM.air = this.aiM.afB | this.aiM.air;
        this.aiM.air = this.aiM.agr ^ this.aiM.air;
        this.aiM.afz = this.aiM.air ^ this.aiM.afz;
        this.aiM.afz = this.aiM.afZ & ~this.aiM.afz;
        this.aiM.afz = this.aiM.ahT ^ this.aiM.afz;
        this.aiM.ahT = this.aiM.aff & ~this.aiM.afB;
        this.aiM.ahT = this.aiM.aff ^ this.aiM.ahT;
        this.aiM.ahT = this.aiM.ahT & ~this.aiM.afR;
        this.aiM.ahT = this.aiM.afB ^ this.aiM.ahT;
        this.aiM.ahT = this.aiM.afZ & this.aiM.ahT;
        this.aiM.ahT = this.aiM.agt ^ this.aiM.ahT;
        // aio ends as the afR-masked aio & ~afB, inverted under afZ and XORed with agO. agO is
        // then reused as agN & ~ahA & ahc for the aiB and agu chains.
        this.aiM.aio = this.aiM.aio & ~this.aiM.afB;
        this.aiM.aio = this.aiM.aio & this.aiM.afR;
        this.aiM.aio = this.aiM.afZ & ~this.aiM.aio;
        this.aiM.aio = this.aiM.agO ^ this.aiM.aio;
        this.aiM.agO = this.aiM.agN & ~this.aiM.ahA;
        this.aiM.agO = this.aiM.ahc & this.aiM.agO;
        this.aiM.aiB = this.aiM.agO ^ this.aiM.aiB;
        this.aiM.aiB = this.aiM.aiD | this.aiM.aiB;
        this.aiM.aiB = this.aiM.agT ^ this.aiM.aiB;
        this.aiM.aiB = this.aiM.aiB & ~this.aiM.ahI;
        this.aiM.agu = this.aiM.agO ^ this.aiM.agu;
        this.aiM.agu = this.aiM.aiD | this.aiM.agu;
        this.aiM.agu = this.aiM.agF ^ this.aiM.agu;
        this.aiM.aiB = this.aiM.agu ^ this.aiM.aiB;
        // afv absorbs aiB. The final step rewrites agL as afF & ~agL, which is the last write of
        // this call.
        this.aiM.afv = this.aiM.aiB ^ this.aiM.afv;
        this.aiM.agL = this.aiM.afF & ~this.aiM.agL;
    }
}

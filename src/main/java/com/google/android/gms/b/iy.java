package com.google.android.gms.b;

/**
 * The shared state that ji, jk and jm rewrite in place: one int word per field.
 */
final class iy {
    int aeY, aeZ, afA, afB, afC, afD, afE, afF, afG, afH, afI, afJ, afK, afL, afM, afN, afO, afP, afQ, afR, afS;
    int afT, afU, afV, afW, afX, afY, afZ, afa, afb, afc, afd, afe, aff, afg, afh, afi, afj, afk, afl, afm, afn;
    int afo, afp, afq, afr, afs, aft, afu, afv, afw, afx, afy, afz, agA, agB, agC, agD, agE, agF, agG, agH, agI;
    int agJ, agK, agL, agM, agN, agO, agP, agQ, agR, agS, agT, agU, agV, agW, agX, agY, agZ, aga, agb, agc, agd;
    int age, agf, agg, agh, agi, agj, agk, agl, agm, agn, ago, agp, agq, agr, ags, agt, agu, agv, agw, agx, agy;
    int agz, ahA, ahB, ahC, ahD, ahE, ahF, ahG, ahH, ahI, ahJ, ahK, ahL, ahM, ahN, ahO, ahP, ahQ, ahR, ahS, ahT;
    int ahU, ahV, ahW, ahX, ahY, ahZ, aha, ahb, ahc, ahd, ahe, ahf, ahg, ahh, ahi, ahj, ahk, ahl, ahm, ahn, aho;
    int ahp, ahq, ahr, ahs, aht, ahu, ahv, ahw, ahx, ahy, ahz, aiA, aiB, aiC, aiD, aia, aib, aic, aid, aie, aif;
    int aig, aih, aii, aij, aik, ail, aim, ain, aio, aip, aiq, air, ais, ait, aiu, aiv, aiw, aix, aiy, aiz;
}

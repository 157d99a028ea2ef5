/*
 * Applies one fixed, straight-line sequence of XOR, AND, OR and AND-NOT steps to many integer
 * fields of a shared iy object, overwriting them in place. The b method ignores both of its byte
 * arrays and works only through the iy reference taken at construction, so the whole effect of a
 * call is the change it leaves in that object. Fields serve both as inputs and as scratch values
 * that are overwritten and read back several times. Each call therefore depends on what earlier
 * calls, and any other code holding the same iy, left behind. For the same reason the order of the
 * statements in b is part of the result.
 */
package com.google.android.gms.b;

final class ji implements ja {

  /**
   * Held by reference, so every ji built on the same iy reads and changes the same fields; b keeps
   * no state of its own.
   */
  final iy aiM;

  /**
   * Stores the state without copying or checking it; a null argument would surface only as a
   * NullPointerException on the first field access inside b.
   */
  ji(iy state) {
    this.aiM = state;
  }

  // Runs a fixed network of bitwise operations over the words held by the shared state; the arguments are not read.
  @Override
  public void b(byte[] src, byte[] dest) {
    // Field names differ only in letter case in many places (agw and agW, ahX and ahx, agT and
    // agt, agM and agm, ahH and ahh, afP and afp, ahN and ahn), and each is a distinct field, so
    // edits must match case exactly.
    aiM.age = aiM.ahT ^ aiM.age;
    aiM.ahi = aiM.age ^ aiM.ahi;
    aiM.ahi = aiM.afj | aiM.ahi;
    aiM.ahH = aiM.afH | aiM.ahH;
    aiM.ahH = aiM.agr ^ aiM.ahH;
    // The value built here in agw lives for one line only: it is folded into afS at the next step
    // and then agw is overwritten, so swapping these two lines would feed a different value into
    // afS.
    aiM.agw = aiM.ahH ^ aiM.agw;
    aiM.afS = aiM.agw ^ aiM.afS;
    aiM.agw = aiM.aeY & aiM.afS;
    aiM.ahH = aiM.agw ^ aiM.aga;
    aiM.agr = aiM.afS ^ aiM.aeY;
    aiM.age = aiM.agr ^ aiM.aga;
    // The `x & ~y` form keeps the bits of x where y is clear, for example agr 0b1100 and afC
    // 0b1010 give 0b0100; it is used throughout as a masked selection between two words.
    aiM.ahT = aiM.agr & ~aiM.afC;
    aiM.ahT = aiM.age ^ aiM.ahT;
    // agl is first set to aga AND agr and then, on the next line, to afC with those bits cleared,
    // so the value agl has after this pair is afC & ~(aga & agr).
    aiM.agl = aiM.aga & aiM.agr;
    aiM.agl = aiM.afC & ~aiM.agl;
    aiM.agf = aiM.afS | aiM.aeY;
    aiM.agm = aiM.agf ^ aiM.agm;
    aiM.ahv = aiM.agm ^ aiM.ahv;
    aiM.agT = aiM.afS ^ aiM.agT;
    aiM.agm = aiM.afC & ~aiM.agT;
    // agf now holds aeY & ~afS and stays unchanged until it is used as a mask below.
    aiM.agf = aiM.aeY & ~aiM.afS;
    aiM.ahX = aiM.agf ^ aiM.ahX;
    aiM.ahx = aiM.ahX & aiM.afC;
    aiM.ahx = aiM.age ^ aiM.ahx;
    // Because agf is aeY & ~afS, this step works out to aeY & afS; with aeY 0b1100 and afS 0b1010,
    // agf is 0b0100 and agM becomes 0b1000.
    aiM.agM = aiM.aeY & ~aiM.agf;
    aiM.ahu = aiM.aga & ~aiM.agM;
    aiM.ahu = aiM.agw ^ aiM.ahu;
    aiM.aha = aiM.agM ^ aiM.aha;
    aiM.agU = aiM.aha ^ aiM.agU;
    aiM.aha = aiM.aga & ~aiM.agf;
    aiM.aha = aiM.agf ^ aiM.aha;
    aiM.aha = aiM.aha & aiM.afC;
    aiM.aha = aiM.age ^ aiM.aha;
    aiM.agw = aiM.aga & aiM.agf;
    aiM.agm = aiM.agw ^ aiM.agm;
    aiM.agw = aiM.aga & ~aiM.agf;
    aiM.agw = aiM.afS ^ aiM.agw;
    aiM.agw = aiM.afC & ~aiM.agw;
    aiM.agw = aiM.ahu ^ aiM.agw;
    // ahu takes the bits of afS that aeY lacks, and the following OR with aeY makes agA equal afS
    // | aeY; for afS 0b1010 and aeY 0b1100 that is 0b0010, then 0b1110.
    aiM.ahu = aiM.afS & ~aiM.aeY;
    aiM.agA = aiM.ahu | aiM.aeY;
    aiM.agA = aiM.aga & aiM.agA;
    aiM.agA = aiM.agr ^ aiM.agA;
    aiM.agA = aiM.afC & aiM.agA;
    aiM.agA = aiM.ahH ^ aiM.agA;
    aiM.ahH = aiM.aga & aiM.ahu;
    aiM.ahH = aiM.afS ^ aiM.ahH;
    aiM.agl = aiM.ahH ^ aiM.agl;
    aiM.agr = aiM.afC & ~aiM.ahH;
    aiM.agr = aiM.age ^ aiM.agr;
    // age is rebuilt as aga & ahu & afC over two lines, discarding the value set a few lines
    // above, which has by then been consumed into ahT and agr.
    aiM.age = aiM.aga & aiM.ahu;
    aiM.age = aiM.age & aiM.afC;
    aiM.aif = aiM.ahu ^ aiM.aif;
    aiM.agG = aiM.aif & ~aiM.afC;
    aiM.agG = aiM.agT ^ aiM.agG;
    aiM.aif = aiM.afC | aiM.aif;
    aiM.aif = aiM.ahX ^ aiM.aif;
    aiM.agT = aiM.aga & aiM.ahu;
    aiM.agT = aiM.agf ^ aiM.agT;
    aiM.agT = aiM.afC | aiM.agT;
    aiM.agT = aiM.ahH ^ aiM.agT;
    aiM.ahH = aiM.aga & ~aiM.ahu;
    aiM.ahH = aiM.ahu ^ aiM.ahH;
    aiM.ahH = aiM.afC & aiM.ahH;
    aiM.ahH = aiM.afS ^ aiM.ahH;
    aiM.ahu = aiM.aga & aiM.ahu;
    aiM.ahu = aiM.aeY ^ aiM.ahu;
    aiM.ahu = aiM.afC | aiM.ahu;
    aiM.ahu = aiM.ahX ^ aiM.ahu;
    aiM.ahX = aiM.aga & aiM.afS;
    aiM.ahX = aiM.agM ^ aiM.ahX;
    aiM.age = aiM.ahX ^ aiM.age;
    // ahX is reused for a separate chain that starts from afr and afH and runs through aig; the
    // masks derived from aeY and afS above are no longer its input.
    aiM.ahX = aiM.afr & aiM.afH;
    aiM.aig = aiM.ahX ^ aiM.aig;
    aiM.aig = aiM.agd & aiM.aig;
    aiM.aig = aiM.agN ^ aiM.aig;
    aiM.ahB = aiM.aig ^ aiM.ahB;
    aiM.aig = aiM.ahX & ~aiM.afz;
    aiM.aig = aiM.ahb ^ aiM.aig;
    aiM.aig = aiM.agd & ~aiM.aig;
    aiM.aig = aiM.ahg ^ aiM.aig;
    aiM.aig = aiM.afb | aiM.aig;
    aiM.aig = aiM.ahS ^ aiM.aig;
    // The value reaching afK here becomes the pivot of the next block: most of the steps that
    // follow mask or combine other fields with afK, so afK must be final before them.
    aiM.aic = aiM.aig ^ aiM.aic;
    aiM.afK = aiM.aic ^ aiM.afK;
    aiM.agU = aiM.afK & ~aiM.agU;
    aiM.agU = aiM.agT ^ aiM.agU;
    aiM.agU = aiM.agU & aiM.agi;
    aiM.agm = aiM.afK & ~aiM.agm;
    aiM.agm = aiM.agl ^ aiM.agm;
    aiM.agl = aiM.aeZ | aiM.afK;
    aiM.agl = aiM.ahm ^ aiM.agl;
    aiM.agl = aiM.afm | aiM.agl;
    aiM.agT = aiM.afK & aiM.agg;
    aiM.agT = aiM.aeZ ^ aiM.agT;
    aiM.agT = aiM.afm | aiM.agT;
    aiM.aeZ = aiM.ahN & ~aiM.afK;
    aiM.aeZ = aiM.agx ^ aiM.aeZ;
    aiM.agT = aiM.aeZ ^ aiM.agT;
    aiM.agT = aiM.agT & ~aiM.afe;
    // This is the first write to agW in b, so the OR reads the value agW held on entry, not
    // anything computed so far in this call.
    aiM.agW = aiM.agW | aiM.afK;
    aiM.agW = aiM.afU ^ aiM.agW;
    aiM.agW = aiM.afm | aiM.agW;
    aiM.agw = aiM.afK & aiM.agw;
    aiM.agw = aiM.aif ^ aiM.agw;
    aiM.agO = aiM.agO & ~aiM.afK;
    aiM.agO = aiM.agx ^ aiM.agO;
    aiM.agu = aiM.agO ^ aiM.agu;
    aiM.ahk = aiM.ahk & ~aiM.afK;
    aiM.ahk = aiM.afC ^ aiM.ahk;
    aiM.ahk = aiM.ahk & ~aiM.afm;
    aiM.agn = aiM.agn & ~aiM.afK;
    aiM.agn = aiM.afm | aiM.agn;
    aiM.ahv = aiM.afK & ~aiM.ahv;
    aiM.ahv = aiM.age ^ aiM.ahv;
    aiM.ahv = aiM.agi & ~aiM.ahv;
    aiM.ahv = aiM.agm ^ aiM.ahv;
    aiM.agh = aiM.ahv ^ aiM.agh;
    // A plain XOR of afK into agB, which is then passed on to ahM; unlike the neighbouring steps
    // it applies no mask.
    aiM.agB = aiM.agB ^ aiM.afK;
    aiM.ahM = aiM.agB ^ aiM.ahM;
    aiM.ahH = aiM.afK & ~aiM.ahH;
    aiM.ahH = aiM.agr ^ aiM.ahH;
    aiM.agU = aiM.ahH ^ aiM.agU;
    aiM.afh = aiM.agU ^ aiM.afh;
    aiM.ahn = aiM.ahn & ~aiM.afK;
    aiM.ahn = aiM.ahm ^ aiM.ahn;
    aiM.agl = aiM.ahn ^ aiM.agl;
    aiM.agl = aiM.agl & ~aiM.afe;
    aiM.agl = aiM.ahM ^ aiM.agl;
    aiM.agQ = aiM.agl ^ aiM.agQ;
    aiM.agl = aiM.ahC | aiM.agQ;
    aiM.ahx = aiM.afK & aiM.ahx;
    aiM.ahx = aiM.aha ^ aiM.ahx;
    aiM.ahx = aiM.agi & ~aiM.ahx;
    aiM.ago = aiM.afK & aiM.ago;
    aiM.ago = aiM.afm | aiM.ago;
    aiM.agG = aiM.afK & ~aiM.agG;
    aiM.agG = aiM.agA ^ aiM.agG;
    aiM.agG = aiM.agi & aiM.agG;
    aiM.agG = aiM.agw ^ aiM.agG;
    aiM.ahp = aiM.agG ^ aiM.ahp;
    aiM.ahu = aiM.afK & ~aiM.ahu;
    aiM.ahu = aiM.ahT ^ aiM.ahu;
    aiM.ahx = aiM.ahu ^ aiM.ahx;
    aiM.ahx = aiM.ahx ^ aiM.afj;
    aiM.ahA = aiM.ahA & ~aiM.afK;
    aiM.ahA = aiM.afC ^ aiM.ahA;
    aiM.ahk = aiM.ahA ^ aiM.ahk;
    aiM.ahk = aiM.afe | aiM.ahk;
    aiM.ahk = aiM.agu ^ aiM.ahk;
    aiM.afB = aiM.ahk ^ aiM.afB;
    // ahk and agu receive the same value here, and ahA, ahu and ahT below receive a shared value
    // too; each copy is later altered on its own, so they cannot be merged into one field.
    aiM.ahk = aiM.agh | aiM.afB;
    aiM.agu = aiM.agh | aiM.afB;
    // afB XOR (agh | afB) leaves agh & ~afB; with agh 0b1100 and afB 0b1010 the OR is 0b1110 and
    // the XOR gives 0b0100.
    aiM.agu = aiM.afB ^ aiM.agu;
    aiM.ahA = aiM.afB & ~aiM.agh;
    aiM.ahu = aiM.afB & ~aiM.agh;
    aiM.ahT = aiM.afB & ~aiM.agh;
    aiM.agy = aiM.agy | aiM.afK;
    aiM.agy = aiM.ahN ^ aiM.agy;
    aiM.agW = aiM.agy ^ aiM.agW;
    aiM.agc = aiM.agc | aiM.afK;
    aiM.ago = aiM.agc ^ aiM.ago;
    aiM.ago = aiM.afe | aiM.ago;
    aiM.ago = aiM.agW ^ aiM.ago;
    aiM.agb = aiM.ago ^ aiM.agb;
    aiM.ago = aiM.agb & ~aiM.afL;
    aiM.ahe = aiM.ahe | aiM.afK;
    aiM.ahe = aiM.afU ^ aiM.ahe;
    aiM.agn = aiM.ahe ^ aiM.agn;
    aiM.agT = aiM.agn ^ aiM.agT;
    aiM.afX = aiM.agT ^ aiM.afX;
    aiM.agT = aiM.ahp & ~aiM.afX;
    // This line must read ahX before it is overwritten two lines below; both compute ahX & ~afz,
    // but only agn's copy is then masked by agd.
    aiM.agn = aiM.ahX & ~aiM.afz;
    aiM.agn = aiM.agd & aiM.agn;
    aiM.ahX = aiM.ahX & ~aiM.afz;
    aiM.ahX = aiM.agR ^ aiM.ahX;
    aiM.agn = aiM.ahX ^ aiM.agn;
    aiM.agn = aiM.afb | aiM.agn;
    aiM.agn = aiM.aie ^ aiM.agn;
    aiM.ahi = aiM.agn ^ aiM.ahi;
    // afw takes its new value here and feeds the block of masks built from afw, afa, ahR and ahD
    // that follows.
    aiM.afw = aiM.ahi ^ aiM.afw;
    aiM.ahi = aiM.ahD | aiM.afw;
    aiM.agn = aiM.afa | aiM.afw;
    aiM.aie = aiM.agn & ~aiM.ahR;
    aiM.ahX = aiM.ahD | aiM.agn;
    aiM.agR = aiM.agn & ~aiM.ahR;
    aiM.ahe = aiM.agn & ~aiM.afa;
    aiM.afU = aiM.ahR | aiM.agn;
    // agW restarts as afw ^ afa; the earlier agW chain has by now been folded into agb.
    aiM.agW = aiM.afw ^ aiM.afa;
    aiM.agc = aiM.ahR | aiM.agW;
    aiM.agc = aiM.afw ^ aiM.agc;
    aiM.agy = aiM.agW & ~aiM.ahD;
    aiM.ahh = aiM.agW ^ aiM.ahh;
    aiM.ahh = aiM.ahh & ~aiM.ahD;
    aiM.ahh = aiM.agc ^ aiM.ahh;
    // agc is reassigned as agW ^ (ahR | agW), which equals ahR & ~agW; the value set a few lines
    // earlier has already been consumed into ahh.
    aiM.agc = aiM.ahR | aiM.agW;
    aiM.agc = aiM.agW ^ aiM.agc;
    aiM.ahX = aiM.agc ^ aiM.ahX;
    aiM.ahX = aiM.afE | aiM.ahX;
    aiM.ahX = aiM.ahh ^ aiM.ahX;
    aiM.ahX = aiM.ahX & ~aiM.afM;
    aiM.ahh = aiM.agW ^ aiM.ahR;
    aiM.agc = aiM.afo & aiM.afw;
    aiM.ahN = aiM.afw ^ aiM.afE;
    aiM.agG = aiM.ahN ^ aiM.afo;
    aiM.agw = aiM.afE | aiM.afw;
    aiM.agA = aiM.afo & ~aiM.agw;
    aiM.ahW = aiM.agA ^ aiM.ahW;
    aiM.ahW = aiM.afg & ~aiM.ahW;
    aiM.agw = aiM.afo & ~aiM.agw;
    aiM.agA = aiM.afw & ~aiM.afa;
    aiM.aha = aiM.agA & ~aiM.ahR;
    aiM.aha = aiM.ahe ^ aiM.aha;
    aiM.aha = aiM.ahD | aiM.aha;
    aiM.agR = aiM.agA ^ aiM.agR;
    aiM.agR = aiM.agR & ~aiM.ahD;
    aiM.ahM = aiM.agA & ~aiM.ahR;
    aiM.ahM = aiM.afw ^ aiM.ahM;
    aiM.aha = aiM.ahM ^ aiM.aha;
    aiM.agA = aiM.agA & ~aiM.ahR;
    aiM.agA = aiM.agW ^ aiM.agA;
    aiM.agV = aiM.agA ^ aiM.agV;
    aiM.agV = aiM.agV & ~aiM.afE;
    aiM.agV = aiM.aha ^ aiM.agV;
    aiM.agV = aiM.agV | aiM.afM;
    // aha is the bits common to afw and afa, so agA below becomes afa & ~afw; with afa 0b1100 and
    // afw 0b1010, aha is 0b1000 and agA is 0b0100.
    aiM.aha = aiM.afw & aiM.afa;
    aiM.agA = aiM.afa & ~aiM.aha;
    aiM.agW = aiM.ahR | aiM.agA;
    aiM.agW = aiM.ahe ^ aiM.agW;
    aiM.agW = aiM.agW & ~aiM.ahD;
    aiM.ahe = aiM.ahR | aiM.agA;
    aiM.ahi = aiM.ahe ^ aiM.ahi;
    aiM.ahi = aiM.ahi & ~aiM.afE;
    aiM.ahe = aiM.ahD | aiM.ahe;
    aiM.ahe = aiM.ahh ^ aiM.ahe;
    aiM.afU = aiM.agA ^ aiM.afU;
    aiM.agy = aiM.afU ^ aiM.agy;
    aiM.agy = aiM.agy & ~aiM.afE;
    aiM.afU = aiM.afU & ~aiM.ahD;
    aiM.afU = aiM.afw ^ aiM.afU;
    aiM.agy = aiM.afU ^ aiM.agy;
    aiM.agy = aiM.afM | aiM.agy;
    aiM.afU = aiM.aha & ~aiM.ahR;
    aiM.afU = aiM.aha ^ aiM.afU;
    aiM.afU = aiM.afU & ~aiM.ahD;
    aiM.aie = aiM.aha ^ aiM.aie;
    aiM.aie = aiM.aie ^ aiM.ahD;
    aiM.agA = aiM.ahR | aiM.aha;
    aiM.agA = aiM.agn ^ aiM.agA;
    aiM.agR = aiM.agA ^ aiM.agR;
    aiM.aha = aiM.aha & ~aiM.ahR;
    aiM.aha = aiM.afw ^ aiM.aha;
    aiM.afU = aiM.aha ^ aiM.afU;
    aiM.afU = aiM.afU & ~aiM.afE;
    aiM.afU = aiM.aie ^ aiM.afU;
    aiM.agy = aiM.afU ^ aiM.agy;
    // afr changes here after having been read near the top of b, so later uses in this call, such
    // as the masks built from agv, see the updated word.
    aiM.afr = aiM.agy ^ aiM.afr;
    aiM.agy = aiM.afa & ~aiM.afw;
    aiM.agY = aiM.agy ^ aiM.agY;
    aiM.aht = aiM.agY ^ aiM.aht;
    aiM.aht = aiM.afE | aiM.aht;
    aiM.aht = aiM.agR ^ aiM.aht;
    aiM.agV = aiM.aht ^ aiM.agV;
    aiM.agJ = aiM.agV ^ aiM.agJ;
    // agV, agR, aha, agA and agn all start as agJ | agQ, while aht and aie both start as agQ &
    // ~agJ; each copy is then changed differently.
    aiM.agV = aiM.agJ | aiM.agQ;
    aiM.aht = aiM.agQ & ~aiM.agJ;
    aiM.agR = aiM.agJ | aiM.agQ;
    aiM.afU = aiM.ahC & aiM.agR;
    aiM.afU = aiM.aht ^ aiM.afU;
    aiM.afU = aiM.afh | aiM.afU;
    aiM.agR = aiM.agR & ~aiM.afh;
    aiM.aie = aiM.agQ & ~aiM.agJ;
    aiM.aha = aiM.agJ | aiM.agQ;
    aiM.agA = aiM.agJ | aiM.agQ;
    aiM.agn = aiM.agJ | aiM.agQ;
    // XORing agQ with agJ | agQ leaves agJ & ~agQ in agn.
    aiM.agn = aiM.agQ ^ aiM.agn;
    aiM.agW = aiM.agY ^ aiM.agW;
    aiM.agW = aiM.agW ^ aiM.afE;
    aiM.ahX = aiM.agW ^ aiM.ahX;
    aiM.afJ = aiM.ahX ^ aiM.afJ;
    aiM.ahX = aiM.afJ ^ aiM.afB;
    aiM.ahu = aiM.ahX ^ aiM.ahu;
    aiM.agW = aiM.ahX & ~aiM.agh;
    aiM.agW = aiM.afJ ^ aiM.agW;
    aiM.agY = aiM.ahX ^ aiM.agh;
    aiM.ahh = aiM.afJ & aiM.afB;
    aiM.ahk = aiM.ahh ^ aiM.ahk;
    // ahh is afB & ~afJ, so the next line makes ahM equal afB & afJ; for afB 0b1100 and afJ 0b1010
    // that is 0b0100 and then 0b1000.
    aiM.ahh = aiM.afB & ~aiM.afJ;
    aiM.ahM = aiM.afB & ~aiM.ahh;
    aiM.ahn = aiM.ahh & ~aiM.agh;
    aiM.ahn = aiM.afB ^ aiM.ahn;
    aiM.ahm = aiM.ahh ^ aiM.agh;
    aiM.agU = aiM.ahh & ~aiM.agh;
    aiM.agU = aiM.afJ ^ aiM.agU;
    aiM.ahH = aiM.afJ & ~aiM.afB;
    aiM.ahA = aiM.ahH ^ aiM.ahA;
    aiM.agr = aiM.agh | aiM.ahH;
    aiM.agr = aiM.ahH ^ aiM.agr;
    aiM.agB = aiM.agh | aiM.ahH;
    aiM.ahv = aiM.ahH & ~aiM.agh;
    // ahH is reused three times in a row: widened by afB, copied into agm through the agh mask,
    // and then masked again for itself, so its earlier value must already have been read, as it
    // was for ahA, agr, agB and ahv.
    aiM.ahH = aiM.afB | aiM.ahH;
    aiM.agm = aiM.ahH & ~aiM.agh;
    aiM.ahH = aiM.ahH & ~aiM.agh;
    aiM.ahH = aiM.ahM ^ aiM.ahH;
    aiM.age = aiM.afB | aiM.afJ;
    aiM.agm = aiM.age ^ aiM.agm;
    aiM.agO = aiM.agh | aiM.age;
    aiM.agO = aiM.ahX ^ aiM.agO;
    aiM.agy = aiM.agy & ~aiM.ahD;
    aiM.ahi = aiM.agy ^ aiM.ahi;
    aiM.ahi = aiM.afM | aiM.ahi;
    aiM.agy = aiM.afE | aiM.agy;
    aiM.agy = aiM.ahe ^ aiM.agy;
    aiM.ahi = aiM.agy ^ aiM.ahi;
    // afn takes its new value here; within b it is afterwards read only as a mask for the
    // aff-based block further down.
    aiM.afn = aiM.ahi ^ aiM.afn;
    aiM.ahi = aiM.afw & aiM.afE;
    aiM.agc = aiM.ahi ^ aiM.agc;
    aiM.ahi = aiM.afo & aiM.ahi;
    aiM.agy = aiM.afE & ~aiM.afw;
    aiM.ahe = aiM.agy | aiM.aeY;
    aiM.ahe = aiM.agc ^ aiM.ahe;
    aiM.ahe = aiM.afg & ~aiM.ahe;
    aiM.agc = aiM.afE & ~aiM.agy;
    aiM.agx = aiM.agc & ~aiM.aeY;
    aiM.aif = aiM.afo & ~aiM.agc;
    aiM.aif = aiM.afw ^ aiM.aif;
    aiM.agc = aiM.aeY | aiM.agc;
    aiM.agc = aiM.afw ^ aiM.agc;
    aiM.agc = aiM.afg & ~aiM.agc;
    aiM.aeZ = aiM.afo & aiM.agy;
    aiM.agX = aiM.agy ^ aiM.agX;
    aiM.agX = aiM.agX | aiM.aeY;
    aiM.agX = aiM.aif ^ aiM.agX;
    aiM.aif = aiM.afo & aiM.agy;
    aiM.ahi = aiM.agy ^ aiM.ahi;
    aiM.aic = aiM.afw & ~aiM.afE;
    aiM.aig = aiM.afo & aiM.aic;
    aiM.aig = aiM.agy ^ aiM.aig;
    aiM.agy = aiM.aig | aiM.aeY;
    aiM.agy = aiM.agp ^ aiM.agy;
    aiM.aig = aiM.aig | aiM.aeY;
    aiM.aig = aiM.ahi ^ aiM.aig;
    aiM.ahe = aiM.aig ^ aiM.ahe;
    aiM.ahe = aiM.ahe & ~aiM.agi;
    aiM.aif = aiM.aic ^ aiM.aif;
    aiM.agw = aiM.aic ^ aiM.agw;
    aiM.aig = aiM.aeY | aiM.agw;
    aiM.aig = aiM.agG ^ aiM.aig;
    aiM.agc = aiM.aig ^ aiM.agc;
    aiM.agx = aiM.agw ^ aiM.agx;
    aiM.agx = aiM.afg & ~aiM.agx;
    aiM.agx = aiM.agX ^ aiM.agx;
    aiM.agw = aiM.afg & aiM.agw;
    aiM.agw = aiM.agt ^ aiM.agw;
    aiM.agw = aiM.agi | aiM.agw;
    aiM.agw = aiM.agx ^ aiM.agw;
    // afN is written here and never read again inside b, so the result carries out of the call
    // only through the iy fields.
    aiM.afN = aiM.agw ^ aiM.afN;
    aiM.aic = aiM.afE | aiM.aic;
    aiM.agw = aiM.aic & ~aiM.aeY;
    aiM.agw = aiM.aif ^ aiM.agw;
    aiM.agw = aiM.afg & ~aiM.agw;
    aiM.agw = aiM.agy ^ aiM.agw;
    aiM.agw = aiM.agi & ~aiM.agw;
    aiM.agw = aiM.agc ^ aiM.agw;
    // afD is final from here on; the run that follows derives a set of masks from afD, afL and agb
    // before agj is computed.
    aiM.afD = aiM.agw ^ aiM.afD;
    aiM.agw = aiM.agb & aiM.afD;
    aiM.agy = aiM.afD ^ aiM.afL;
    aiM.agw = aiM.agy ^ aiM.agw;
    aiM.aif = aiM.agb & ~aiM.agy;
    aiM.aif = aiM.afD ^ aiM.aif;
    // agx and agt both start as agb & ~afD, and ahS and ahg below share agb & agp; they diverge on
    // later lines.
    aiM.agx = aiM.agb & ~aiM.afD;
    aiM.agt = aiM.agb & ~aiM.afD;
    aiM.agX = aiM.afD & ~aiM.agh;
    aiM.aig = aiM.afD & ~aiM.agX;
    aiM.ahi = aiM.agh & aiM.afD;
    aiM.agp = aiM.afD & ~aiM.afL;
    aiM.ahS = aiM.agb & aiM.agp;
    aiM.ahg = aiM.agb & aiM.agp;
    // agp is afD & ~afL, so OR-ing afL back in makes ahb equal afD | afL before it is narrowed by
    // agb.
    aiM.ahb = aiM.agp | aiM.afL;
    aiM.agN = aiM.agb & aiM.ahb;
    aiM.agN = aiM.agp ^ aiM.agN;
    aiM.ahb = aiM.agb & aiM.ahb;
    aiM.agM = aiM.afL & aiM.afD;
    aiM.ahS = aiM.agM ^ aiM.ahS;
    aiM.agf = aiM.agb & aiM.agM;
    aiM.agt = aiM.agM ^ aiM.agt;
    aiM.agM = aiM.agb & ~aiM.afD;
    aiM.agM = aiM.agy ^ aiM.agM;
    aiM.ags = aiM.agh & ~aiM.afD;
    aiM.afA = aiM.afD | aiM.ags;
    aiM.ahO = aiM.afL & ~aiM.afD;
    aiM.agC = aiM.agb & aiM.ahO;
    aiM.agC = aiM.agy ^ aiM.agC;
    aiM.ahl = aiM.agb & aiM.ahO;
    aiM.agK = aiM.afL & ~aiM.ahO;
    aiM.ago = aiM.agK ^ aiM.ago;
    aiM.ahQ = aiM.agb & ~aiM.agK;
    aiM.ahQ = aiM.afL ^ aiM.ahQ;
    aiM.agf = aiM.agK ^ aiM.agf;
    aiM.ahO = aiM.agb & aiM.ahO;
    aiM.ahO = aiM.afL ^ aiM.ahO;
    aiM.ahd = aiM.agh ^ aiM.afD;
    aiM.ahY = aiM.agb & ~aiM.afD;
    aiM.ahY = aiM.afD ^ aiM.ahY;
    aiM.agD = aiM.afD | aiM.afL;
    aiM.agx = aiM.agD ^ aiM.agx;
    aiM.aih = aiM.agb & ~aiM.agD;
    aiM.aih = aiM.agy ^ aiM.aih;
    aiM.ahl = aiM.agD ^ aiM.ahl;
    aiM.ahg = aiM.agD ^ aiM.ahg;
    aiM.agD = aiM.agb & ~aiM.afD;
    aiM.agD = aiM.afL ^ aiM.agD;
    aiM.agy = aiM.afo & aiM.aic;
    aiM.agy = aiM.aeY & aiM.agy;
    aiM.agy = aiM.agG ^ aiM.agy;
    aiM.ahG = aiM.agy ^ aiM.ahG;
    aiM.ahe = aiM.ahG ^ aiM.ahe;
    aiM.agE = aiM.ahe ^ aiM.agE;
    aiM.aic = aiM.afo & aiM.aic;
    aiM.aic = aiM.ahN ^ aiM.aic;
    aiM.aic = aiM.aic | aiM.aeY;
    aiM.aic = aiM.aeZ ^ aiM.aic;
    aiM.ahW = aiM.aic ^ aiM.ahW;
    aiM.ahW = aiM.agi | aiM.ahW;
    aiM.ahW = aiM.agc ^ aiM.ahW;
    aiM.ahW = aiM.ahW ^ aiM.afz;
    // First write to agF in b, so it combines its own value on entry with afH before afs is
    // updated.
    aiM.agF = aiM.agF & ~aiM.afH;
    aiM.agF = aiM.ahE ^ aiM.agF;
    aiM.agF = aiM.afP & ~aiM.agF;
    aiM.agF = aiM.agv ^ aiM.agF;
    // afs becomes the pivot for the next masks with afc and afI; agF below is recomputed from the
    // new afs, dropping the value just built.
    aiM.afs = aiM.agF ^ aiM.afs;
    aiM.agF = aiM.afs & aiM.afc;
    aiM.agv = aiM.afc & ~aiM.agF;
    aiM.afP = aiM.afI & aiM.agF;
    aiM.afP = aiM.agF ^ aiM.afP;
    aiM.ahE = aiM.afI & ~aiM.agF;
    aiM.ahE = aiM.agF ^ aiM.ahE;
    aiM.ahE = aiM.afk & aiM.ahE;
    aiM.agc = aiM.afI & ~aiM.agF;
    aiM.agc = aiM.agv ^ aiM.agc;
    aiM.agc = aiM.afk & ~aiM.agc;
    // agv, aic and agF are all recomputed from afI and the current agF; agF is overwritten last so
    // the first two still read the same input.
    aiM.agv = aiM.afI & ~aiM.agF;
    aiM.aic = aiM.afI & aiM.agF;
    aiM.agF = aiM.afI & ~aiM.agF;
    aiM.aeZ = aiM.afs ^ aiM.afc;
    aiM.ahN = aiM.afk & ~aiM.aeZ;
    aiM.ahN = aiM.afP ^ aiM.ahN;
    aiM.ahN = aiM.ahq | aiM.ahN;
    aiM.aic = aiM.aeZ ^ aiM.aic;
    aiM.ahE = aiM.aic ^ aiM.ahE;
    aiM.aic = aiM.afk & ~aiM.aeZ;
    aiM.afP = aiM.afI & aiM.aeZ;
    aiM.afP = aiM.afc ^ aiM.afP;
    aiM.agc = aiM.afP ^ aiM.agc;
    aiM.afP = aiM.afI & aiM.aeZ;
    aiM.afP = aiM.afs ^ aiM.afP;
    aiM.ahe = aiM.afk & ~aiM.afP;
    aiM.ahe = aiM.afs ^ aiM.ahe;
    aiM.ahe = aiM.ahe & ~aiM.ahq;
    aiM.ahG = aiM.afk & ~aiM.afP;
    aiM.ahG = aiM.agv ^ aiM.ahG;
    aiM.ahG = aiM.ahq | aiM.ahG;
    aiM.ahG = aiM.ahE ^ aiM.ahG;
    aiM.ahE = aiM.afs | aiM.afc;
    aiM.agv = aiM.afI & aiM.ahE;
    aiM.agv = aiM.afc ^ aiM.agv;
    aiM.agv = aiM.afk | aiM.agv;
    aiM.agv = aiM.afP ^ aiM.agv;
    aiM.ahN = aiM.agv ^ aiM.ahN;
    // agv must be taken from ahN before the next line ORs ahs into ahN, or it would see the
    // widened word.
    aiM.agv = aiM.ahs & aiM.ahN;
    aiM.ahN = aiM.ahN | aiM.ahs;
    aiM.afP = aiM.afI & ~aiM.ahE;
    aiM.afP = aiM.aeZ ^ aiM.afP;
    aiM.aic = aiM.afP ^ aiM.aic;
    aiM.aic = aiM.aic & ~aiM.ahq;
    aiM.aic = aiM.agc ^ aiM.aic;
    aiM.agc = aiM.aic & ~aiM.ahs;
    aiM.agc = aiM.ahG ^ aiM.agc;
    // agj is final from here; the following steps mask the afD and afL derived values by agj and
    // fold in agJ.
    aiM.agj = aiM.agc ^ aiM.agj;
    aiM.agc = aiM.agj & ~aiM.agM;
    aiM.agc = aiM.aif ^ aiM.agc;
    aiM.agc = aiM.agJ | aiM.agc;
    aiM.agK = aiM.agj & ~aiM.agK;
    aiM.agK = aiM.ahb ^ aiM.agK;
    aiM.agN = aiM.agN | aiM.agj;
    aiM.agN = aiM.ahQ ^ aiM.agN;
    aiM.ahb = aiM.agj & aiM.ahg;
    aiM.ahb = aiM.ago ^ aiM.ahb;
    aiM.agD = aiM.agj & aiM.agD;
    aiM.agD = aiM.aih ^ aiM.agD;
    aiM.agD = aiM.agJ | aiM.agD;
    aiM.aif = aiM.afL & ~aiM.agj;
    aiM.aif = aiM.ahS ^ aiM.aif;
    aiM.afP = aiM.agj & ~aiM.ahg;
    aiM.afP = aiM.agM ^ aiM.afP;
    aiM.afP = aiM.afP & ~aiM.agJ;
    aiM.afP = aiM.ahb ^ aiM.afP;
    aiM.ahb = aiM.agj & aiM.ahS;
    aiM.ahb = aiM.ahS ^ aiM.ahb;
    aiM.ahb = aiM.agJ | aiM.ahb;
    aiM.ahb = aiM.agK ^ aiM.ahb;
    aiM.ahl = aiM.agj & ~aiM.ahl;
    aiM.ahl = aiM.afD ^ aiM.ahl;
    aiM.ahl = aiM.ahl & ~aiM.agJ;
    aiM.ahl = aiM.agN ^ aiM.ahl;
    aiM.agt = aiM.agj & aiM.agt;
    aiM.agt = aiM.ahQ ^ aiM.agt;
    aiM.agt = aiM.agt & ~aiM.agJ;
    aiM.ahQ = aiM.agx | aiM.agj;
    aiM.ahQ = aiM.ahg ^ aiM.ahQ;
    aiM.ahQ = aiM.ahQ & ~aiM.agJ;
    aiM.ahQ = aiM.aif ^ aiM.ahQ;
    aiM.agx = aiM.agj & ~aiM.agx;
    aiM.agx = aiM.ahY ^ aiM.agx;
    aiM.agt = aiM.agx ^ aiM.agt;
    aiM.agw = aiM.agj & ~aiM.agw;
    aiM.agw = aiM.agp ^ aiM.agw;
    aiM.agc = aiM.agw ^ aiM.agc;
    aiM.ahY = aiM.agj & aiM.ahY;
    aiM.ahY = aiM.aih ^ aiM.ahY;
    aiM.agD = aiM.ahY ^ aiM.agD;
    aiM.ahO = aiM.ahO & ~aiM.agj;
    aiM.ahO = aiM.ago ^ aiM.ahO;
    aiM.ahO = aiM.agJ | aiM.ahO;
    aiM.agf = aiM.agj & ~aiM.agf;
    aiM.agf = aiM.agC ^ aiM.agf;
    aiM.ahO = aiM.agf ^ aiM.ahO;
    aiM.aic = aiM.ahs & ~aiM.aic;
    aiM.aic = aiM.ahG ^ aiM.aic;
    aiM.afZ = aiM.aic ^ aiM.afZ;
    aiM.agF = aiM.ahE ^ aiM.agF;
    aiM.agL = aiM.agF ^ aiM.agL;
    aiM.ahe = aiM.agL ^ aiM.ahe;
    aiM.ahN = aiM.ahe ^ aiM.ahN;
    aiM.afV = aiM.ahN ^ aiM.afV;
    aiM.agv = aiM.ahe ^ aiM.agv;
    // agv is now final for the call and serves as a mask for most of the remaining steps together
    // with afr.
    aiM.agv = aiM.agv ^ aiM.afH;
    aiM.ahe = aiM.afr & aiM.agv;
    aiM.ahe = aiM.agv ^ aiM.ahe;
    aiM.ahN = aiM.afr & aiM.agv;
    aiM.agL = aiM.afr & ~aiM.agv;
    // afH XOR (afz | afH) leaves afz & ~afH, so afz drops the bits shared with afH.
    aiM.afz = aiM.afz | aiM.afH;
    aiM.afz = aiM.afH ^ aiM.afz;
    aiM.ahy = aiM.afz ^ aiM.ahy;
    aiM.ahy = aiM.ahy & ~aiM.afb;
    aiM.ahy = aiM.aib ^ aiM.ahy;
    aiM.ahy = aiM.ahy & ~aiM.afj;
    aiM.ahy = aiM.ahB ^ aiM.ahy;
    aiM.afO = aiM.ahy ^ aiM.afO;
    // First write to afp, so afp reads its value on entry, with afO's bits cleared, before ahs
    // masks it.
    aiM.afp = aiM.afp & ~aiM.afO;
    aiM.afp = aiM.ahs & ~aiM.afp;
    aiM.ahy = aiM.afO & aiM.ahr;
    aiM.ahy = aiM.agz ^ aiM.ahy;
    aiM.afp = aiM.ahy ^ aiM.afp;
    aiM.ahF = aiM.afO & aiM.ahF;
    aiM.ahF = aiM.ahf ^ aiM.ahF;
    aiM.ahF = aiM.ahs & aiM.ahF;
    aiM.ahy = aiM.afO & ~aiM.afx;
    aiM.ahy = aiM.agk ^ aiM.ahy;
    aiM.ahy = aiM.ahs & ~aiM.ahy;
    aiM.agk = aiM.afO & ~aiM.afW;
    aiM.agk = aiM.ahw ^ aiM.agk;
    aiM.agP = aiM.afO & ~aiM.agP;
    aiM.agP = aiM.ahK ^ aiM.agP;
    aiM.ahJ = aiM.afO & ~aiM.ahJ;
    aiM.ahJ = aiM.ahP ^ aiM.ahJ;
    aiM.ahJ = aiM.ahs & ~aiM.ahJ;
    aiM.ahr = aiM.ahr | aiM.afO;
    aiM.ahr = aiM.afW ^ aiM.ahr;
    aiM.ahy = aiM.ahr ^ aiM.ahy;
    aiM.ahy = aiM.ahy & ~aiM.afG;
    aiM.ahy = aiM.afp ^ aiM.ahy;
    // agd changes here after being read as a mask in the aig chain near the top of b; the masks
    // built after this line see the new value.
    aiM.agd = aiM.ahy ^ aiM.agd;
    aiM.ahy = aiM.afr & aiM.agd;
    aiM.afp = aiM.agd & ~aiM.agv;
    aiM.ahr = aiM.afp ^ aiM.afr;
    aiM.afp = aiM.afr & aiM.afp;
    aiM.ahP = aiM.agv & ~aiM.agd;
    aiM.agL = aiM.ahP ^ aiM.agL;
    aiM.ahK = aiM.afr & aiM.ahP;
    aiM.ahK = aiM.ahP ^ aiM.ahK;
    aiM.ahN = aiM.agd ^ aiM.ahN;
    // agz is agd | agv, and ahB below is agz & ~agv, which equals agd & ~agv.
    aiM.agz = aiM.agd | aiM.agv;
    aiM.ahB = aiM.agz & ~aiM.agv;
    aiM.aib = aiM.afr & ~aiM.ahB;
    aiM.afH = aiM.afr & ~aiM.agz;
    aiM.afH = aiM.agz ^ aiM.afH;
    aiM.agF = aiM.agd & aiM.agv;
    aiM.ahE = aiM.afr & ~aiM.agF;
    aiM.aic = aiM.afr & aiM.agF;
    aiM.aic = aiM.agF ^ aiM.aic;
    aiM.ahG = aiM.agv & ~aiM.agF;
    aiM.ahE = aiM.ahG ^ aiM.ahE;
    aiM.agf = aiM.afr & ~aiM.ahG;
    aiM.agf = aiM.ahP ^ aiM.agf;
    aiM.agC = aiM.afr & ~aiM.ahG;
    aiM.agC = aiM.agz ^ aiM.agC;
    aiM.ahG = aiM.afr & ~aiM.ahG;
    aiM.ahG = aiM.ahW & ~aiM.ahG;
    aiM.ago = aiM.afr & aiM.agF;
    aiM.ago = aiM.agz ^ aiM.ago;
    aiM.ahY = aiM.agd ^ aiM.agv;
    aiM.aih = aiM.afr & aiM.agd;
    aiM.aih = aiM.ahP ^ aiM.aih;
    aiM.afx = aiM.afx | aiM.afO;
    aiM.afx = aiM.ahL ^ aiM.afx;
    aiM.ahJ = aiM.afx ^ aiM.ahJ;
    aiM.agq = aiM.agq & ~aiM.afO;
    aiM.agq = aiM.ahs & ~aiM.agq;
    aiM.agq = aiM.agP ^ aiM.agq;
    aiM.agH = aiM.afO | aiM.agH;
    aiM.agH = aiM.ahw ^ aiM.agH;
    aiM.ahF = aiM.agH ^ aiM.ahF;
    aiM.ahF = aiM.ahF & ~aiM.afG;
    aiM.ahF = aiM.ahJ ^ aiM.ahF;
    // aff takes its new value and becomes the pivot for the following block with afZ, afn and afR.
    aiM.aff = aiM.ahF ^ aiM.aff;
    aiM.ahF = aiM.agh & ~aiM.aff;
    aiM.ahF = aiM.ahi ^ aiM.ahF;
    aiM.ahF = aiM.ahF & ~aiM.afn;
    aiM.ahJ = aiM.afA & ~aiM.aff;
    aiM.ahJ = aiM.afn | aiM.ahJ;
    aiM.age = aiM.age | aiM.aff;
    aiM.age = aiM.agu ^ aiM.age;
    aiM.age = aiM.afZ & aiM.age;
    aiM.agU = aiM.agU & ~aiM.aff;
    aiM.agU = aiM.agB ^ aiM.agU;
    aiM.agB = aiM.aff & ~aiM.afA;
    aiM.agB = aiM.afA ^ aiM.agB;
    aiM.agB = aiM.afn | aiM.agB;
    aiM.ahv = aiM.ahv & ~aiM.aff;
    aiM.ahv = aiM.afJ ^ aiM.ahv;
    aiM.ahv = aiM.ahv & aiM.afZ;
    aiM.ahk = aiM.ahk | aiM.aff;
    aiM.ahk = aiM.afJ ^ aiM.ahk;
    aiM.ahk = aiM.afZ & ~aiM.ahk;
    aiM.ahk = aiM.agU ^ aiM.ahk;
    aiM.ahk = aiM.afR & aiM.ahk;
    aiM.agU = aiM.ahm & ~aiM.aff;
    aiM.agU = aiM.agU & aiM.afZ;
    aiM.ahM = aiM.aff | aiM.ahM;
    aiM.ahM = aiM.ahH ^ aiM.ahM;
    aiM.ahH = aiM.aff & ~aiM.afD;
    aiM.ahH = aiM.afn | aiM.ahH;
    aiM.agW = aiM.aff & aiM.agW;
    aiM.agW = aiM.afJ ^ aiM.agW;
    aiM.agW = aiM.afZ & ~aiM.agW;
    aiM.agu = aiM.ahm & ~aiM.aff;
    aiM.agu = aiM.agm ^ aiM.agu;
    aiM.agu = aiM.afZ & ~aiM.agu;
    aiM.agu = aiM.ahM ^ aiM.agu;
    aiM.ahT = aiM.aff & aiM.ahT;
    aiM.ahT = aiM.ahT & aiM.afZ;
    aiM.ahM = aiM.agX & ~aiM.aff;
    aiM.ahM = aiM.ahM & ~aiM.afn;
    aiM.agO = aiM.agO & ~aiM.aff;
    aiM.agU = aiM.agO ^ aiM.agU;
    aiM.agU = aiM.afR & ~aiM.agU;
    aiM.agU = aiM.agu ^ aiM.agU;
    aiM.afa = aiM.agU ^ aiM.afa;
    aiM.agr = aiM.agr | aiM.aff;
    aiM.agr = aiM.ahX ^ aiM.agr;
    aiM.age = aiM.agr ^ aiM.age;
    aiM.ahk = aiM.age ^ aiM.ahk;
    aiM.afo = aiM.ahk ^ aiM.afo;
    aiM.ahu = aiM.aff & ~aiM.ahu;
    aiM.ahu = aiM.afJ ^ aiM.ahu;
    aiM.ahT = aiM.ahu ^ aiM.ahT;
    aiM.ahT = aiM.afR & aiM.ahT;
    aiM.ahm = aiM.aff | aiM.ahm;
    aiM.ahm = aiM.ahh ^ aiM.ahm;
    aiM.ahm = aiM.afZ & ~aiM.ahm;
    aiM.ahm = aiM.ahA ^ aiM.ahm;
    aiM.ahm = aiM.afR & ~aiM.ahm;
    aiM.ahn = aiM.aff & aiM.ahn;
    aiM.ahn = aiM.agY ^ aiM.ahn;
    aiM.agW = aiM.ahn ^ aiM.agW;
    aiM.ahT = aiM.agW ^ aiM.ahT;
    aiM.afu = aiM.ahT ^ aiM.afu;
    aiM.agY = aiM.agY ^ aiM.aff;
    aiM.ahv = aiM.agY ^ aiM.ahv;
    aiM.ahm = aiM.ahv ^ aiM.ahm;
    aiM.afc = aiM.ahm ^ aiM.afc;
    // First writes to afq, ahI and aia in b, so each mixes its value on entry with afO before
    // being combined into afT.
    aiM.afq = aiM.afO & aiM.afq;
    aiM.afq = aiM.afW ^ aiM.afq;
    aiM.afq = aiM.ahs & aiM.afq;
    aiM.afq = aiM.agk ^ aiM.afq;
    aiM.ahI = aiM.afO & ~aiM.ahI;
    aiM.ahI = aiM.ahz ^ aiM.ahI;
    aiM.ahI = aiM.ahs & aiM.ahI;
    aiM.aia = aiM.afO & ~aiM.aia;
    aiM.aia = aiM.ahL ^ aiM.aia;
    aiM.ahI = aiM.aia ^ aiM.ahI;
    aiM.ahI = aiM.ahI | aiM.afG;
    aiM.ahI = aiM.afq ^ aiM.ahI;
    // afT is final from here and selects between the agc, agD, agt and ahQ words computed in the
    // agj block.
    aiM.afT = aiM.ahI ^ aiM.afT;
    aiM.agc = aiM.afT & aiM.agc;
    aiM.agc = aiM.afP ^ aiM.agc;
    aiM.agc = aiM.agc ^ aiM.agg;
    aiM.agD = aiM.afT & ~aiM.agD;
    aiM.agD = aiM.ahb ^ aiM.agD;
    aiM.afg = aiM.agD ^ aiM.afg;
    aiM.agt = aiM.afT & aiM.agt;
    aiM.agt = aiM.ahl ^ aiM.agt;
    aiM.ahs = aiM.agt ^ aiM.ahs;
    aiM.ahQ = aiM.afT & ~aiM.ahQ;
    aiM.ahQ = aiM.ahO ^ aiM.ahQ;
    aiM.afi = aiM.ahQ ^ aiM.afi;
    aiM.aho = aiM.afO & aiM.aho;
    aiM.aho = aiM.ahf ^ aiM.aho;
    aiM.aho = aiM.afG | aiM.aho;
    aiM.aho = aiM.agq ^ aiM.aho;
    // aft is final after this line and is combined with agE and afd in the steps that follow.
    aiM.aft = aiM.aho ^ aiM.aft;
    aiM.aho = aiM.agE & ~aiM.aft;
    aiM.agq = aiM.agE & aiM.aft;
    aiM.agq = aiM.aft ^ aiM.agq;
    aiM.agq = aiM.afB | aiM.agq;
    aiM.afl = aiM.afz ^ aiM.afl;
    aiM.afz = aiM.afl & ~aiM.afb;
    aiM.afz = aiM.afl ^ aiM.afz;
    aiM.afz = aiM.afj | aiM.afz;
    aiM.afz = aiM.ahc ^ aiM.afz;
    // afQ takes its new value here and drives the masks built with ahq, afe, agg and afY.
    aiM.afQ = aiM.afz ^ aiM.afQ;
    aiM.afz = aiM.afQ & ~aiM.afe;
    aiM.ahc = aiM.ahq | aiM.afQ;
    aiM.afj = aiM.ahq ^ aiM.afQ;
    aiM.afl = aiM.afe | aiM.afj;
    aiM.afl = aiM.afj ^ aiM.afl;
    aiM.afl = aiM.afl & ~aiM.agg;
    aiM.afl = aiM.afY & ~aiM.afl;
    aiM.ahf = aiM.afe | aiM.afj;
    aiM.ahQ = aiM.afQ & ~aiM.ahq;
    aiM.ahO = aiM.ahQ & ~aiM.afe;
    aiM.ahO = aiM.ahc ^ aiM.ahO;
    aiM.ahO = aiM.agg & ~aiM.ahO;
    aiM.ahO = aiM.afz ^ aiM.ahO;
    aiM.ahO = aiM.afY & ~aiM.ahO;
    aiM.afz = aiM.ahQ & ~aiM.afe;
    aiM.afz = aiM.ahQ ^ aiM.afz;
    aiM.afz = aiM.afz & aiM.agg;
    aiM.agt = aiM.ahq & ~aiM.afQ;
    aiM.ahl = aiM.agt ^ aiM.afe;
    aiM.agD = aiM.afe | aiM.agt;
    aiM.agD = aiM.ahq ^ aiM.agD;
    aiM.ahZ = aiM.agD ^ aiM.ahZ;
    aiM.ahZ = aiM.afY & ~aiM.ahZ;
    aiM.agD = aiM.afe | aiM.agt;
    aiM.agD = aiM.ahQ ^ aiM.agD;
    aiM.ahQ = aiM.afQ | aiM.agt;
    aiM.ahb = aiM.ahQ & ~aiM.afe;
    aiM.ahb = aiM.afQ ^ aiM.ahb;
    aiM.ahb = aiM.agg & ~aiM.ahb;
    aiM.ahb = aiM.ahl ^ aiM.ahb;
    aiM.ahO = aiM.ahb ^ aiM.ahO;
    aiM.ahf = aiM.ahQ ^ aiM.ahf;
    aiM.ahQ = aiM.agg | aiM.ahf;
    aiM.ahQ = aiM.ahl ^ aiM.ahQ;
    aiM.afl = aiM.ahQ ^ aiM.afl;
    aiM.ahQ = aiM.agt & ~aiM.afe;
    aiM.ahQ = aiM.agt ^ aiM.ahQ;
    aiM.agS = aiM.ahQ ^ aiM.agS;
    aiM.agS = aiM.afY & aiM.agS;
    aiM.agS = aiM.afz ^ aiM.agS;
    aiM.agS = aiM.afI | aiM.agS;
    aiM.afz = aiM.afe | aiM.agt;
    aiM.afz = aiM.agg | aiM.afz;
    aiM.afz = aiM.afe ^ aiM.afz;
    aiM.afz = aiM.afY & aiM.afz;
    aiM.ahQ = aiM.afe | aiM.agt;
    aiM.ahQ = aiM.ahc ^ aiM.ahQ;
    aiM.aid = aiM.ahQ ^ aiM.aid;
    aiM.ahZ = aiM.aid ^ aiM.ahZ;
    aiM.ahZ = aiM.ahZ & ~aiM.afI;
    aiM.ahZ = aiM.afl ^ aiM.ahZ;
    // afd is final from here and is the main input to the long run that follows, paired with afX,
    // ahp, aft and agE.
    aiM.afd = aiM.ahZ ^ aiM.afd;
    aiM.ahZ = aiM.afd ^ aiM.aft;
    aiM.afl = aiM.agE & ~aiM.ahZ;
    aiM.afl = aiM.afB | aiM.afl;
    aiM.aid = aiM.agE & aiM.ahZ;
    aiM.ahc = aiM.agE & ~aiM.ahZ;
    aiM.ahl = aiM.agE & ~aiM.afd;
    aiM.ahb = aiM.afd ^ aiM.ahp;
    aiM.ahb = aiM.ahW | aiM.ahb;
    aiM.afP = aiM.afX ^ aiM.afd;
    aiM.ahI = aiM.afP & ~aiM.ahW;
    aiM.afq = aiM.afP ^ aiM.ahp;
    aiM.aia = aiM.afd & ~aiM.aft;
    aiM.aia = aiM.agE & aiM.aia;
    aiM.ahL = aiM.afX & aiM.afd;
    aiM.ahz = aiM.ahp & aiM.ahL;
    aiM.ahz = aiM.ahL ^ aiM.ahz;
    aiM.ahz = aiM.ahW | aiM.ahz;
    aiM.agk = aiM.afd & ~aiM.ahL;
    aiM.ahm = aiM.ahp & ~aiM.agk;
    aiM.ahm = aiM.afP ^ aiM.ahm;
    aiM.ahv = aiM.agk ^ aiM.ahp;
    aiM.agY = aiM.ahW & ~aiM.ahv;
    aiM.ahv = aiM.ahv ^ aiM.ahW;
    aiM.ahT = aiM.ahL ^ aiM.ahp;
    aiM.agW = aiM.ahp & aiM.ahL;
    aiM.agW = aiM.agW & ~aiM.ahW;
    aiM.ahn = aiM.ahp & ~aiM.ahL;
    aiM.ahA = aiM.ahp & ~aiM.afd;
    aiM.ahA = aiM.afP ^ aiM.ahA;
    aiM.ahA = aiM.ahA & aiM.ahW;
    aiM.afP = aiM.afd & aiM.aft;
    aiM.ahh = aiM.agE & ~aiM.afP;
    aiM.ahh = aiM.afP ^ aiM.ahh;
    aiM.ahl = aiM.afP ^ aiM.ahl;
    aiM.ahl = aiM.ahl & ~aiM.afB;
    aiM.ahc = aiM.afP ^ aiM.ahc;
    aiM.ahc = aiM.afB | aiM.ahc;
    aiM.aid = aiM.afP ^ aiM.aid;
    aiM.ahu = aiM.afB & ~aiM.aid;
    aiM.ahu = aiM.ahh ^ aiM.ahu;
    aiM.ahu = aiM.ahu & ~aiM.afJ;
    aiM.aid = aiM.afB & aiM.aid;
    aiM.afP = aiM.afP & ~aiM.afB;
    aiM.ahk = aiM.agE & aiM.afd;
    aiM.ahk = aiM.ahZ ^ aiM.ahk;
    aiM.ahl = aiM.ahk ^ aiM.ahl;
    aiM.ahu = aiM.ahl ^ aiM.ahu;
    aiM.ahl = aiM.afd & ~aiM.afX;
    aiM.ahk = aiM.ahl & aiM.ahW;
    aiM.ahk = aiM.afq ^ aiM.ahk;
    aiM.afq = aiM.ahp & aiM.ahl;
    aiM.ahI = aiM.ahl ^ aiM.ahI;
    aiM.ahI = aiM.ahI & aiM.agv;
    aiM.ahn = aiM.ahl ^ aiM.ahn;
    aiM.ahn = aiM.ahn & aiM.ahW;
    aiM.ahl = aiM.ahp & aiM.afd;
    aiM.ahl = aiM.agk ^ aiM.ahl;
    aiM.ahZ = aiM.ahp & aiM.afd;
    aiM.ahZ = aiM.ahL ^ aiM.ahZ;
    aiM.ahA = aiM.ahZ ^ aiM.ahA;
    aiM.ahA = aiM.agv & ~aiM.ahA;
    aiM.ahZ = aiM.afd | aiM.aft;
    aiM.aia = aiM.ahZ ^ aiM.aia;
    aiM.afl = aiM.aia ^ aiM.afl;
    aiM.aia = aiM.ahZ & ~aiM.aft;
    aiM.aia = aiM.agE & ~aiM.aia;
    aiM.age = aiM.afB | aiM.ahZ;
    aiM.age = aiM.ahh ^ aiM.age;
    aiM.age = aiM.age & ~aiM.afJ;
    aiM.ahZ = aiM.agE & aiM.ahZ;
    aiM.aid = aiM.ahZ ^ aiM.aid;
    aiM.aid = aiM.aid | aiM.afJ;
    aiM.afP = aiM.ahZ ^ aiM.afP;
    aiM.afP = aiM.afP & ~aiM.afJ;
    aiM.afP = aiM.afl ^ aiM.afP;
    aiM.afl = aiM.afP & ~aiM.ahp;
    aiM.afP = aiM.ahp & ~aiM.afP;
    aiM.ahZ = aiM.afX | aiM.afd;
    aiM.ahh = aiM.ahZ & ~aiM.afd;
    aiM.agT = aiM.ahh ^ aiM.agT;
    aiM.agT = aiM.ahW & ~aiM.agT;
    aiM.agT = aiM.ahl ^ aiM.agT;
    aiM.agT = aiM.agv & ~aiM.agT;
    aiM.ahl = aiM.ahp & ~aiM.ahh;
    aiM.ahl = aiM.ahL ^ aiM.ahl;
    aiM.ahl = aiM.ahW & ~aiM.ahl;
    aiM.agr = aiM.ahW & ~aiM.ahh;
    aiM.ahX = aiM.agv & ~aiM.ahh;
    aiM.ahX = aiM.ahv ^ aiM.ahX;
    aiM.afq = aiM.ahZ ^ aiM.afq;
    aiM.agr = aiM.afq ^ aiM.agr;
    aiM.afq = aiM.ahp & aiM.ahZ;
    aiM.afq = aiM.ahh ^ aiM.afq;
    aiM.ahl = aiM.afq ^ aiM.ahl;
    aiM.agT = aiM.ahl ^ aiM.agT;
    aiM.ahl = aiM.ahp & aiM.ahZ;
    aiM.ahl = aiM.afd ^ aiM.ahl;
    aiM.ahn = aiM.ahl ^ aiM.ahn;
    aiM.ahI = aiM.ahn ^ aiM.ahI;
    aiM.ahI = aiM.afF & ~aiM.ahI;
    aiM.ahI = aiM.ahX ^ aiM.ahI;
    // afs is updated a second time in this call; all reads of the earlier value in the afI block
    // are already done.
    aiM.afs = aiM.ahI ^ aiM.afs;
    // ahI ends up as afs & ~afc, the same value ahh gets below, and ahn likewise matches ahv; the
    // duplicates let each be reused separately.
    aiM.ahI = aiM.afc & aiM.afs;
    aiM.ahI = aiM.afs & ~aiM.ahI;
    aiM.ahX = aiM.afc | aiM.afs;
    aiM.ahn = aiM.ahX & ~aiM.afs;
    aiM.afq = aiM.afc ^ aiM.afs;
    aiM.ahh = aiM.afs & ~aiM.afc;
    aiM.ahv = aiM.afc & ~aiM.afs;
    aiM.ahb = aiM.ahl ^ aiM.ahb;
    aiM.ahA = aiM.ahb ^ aiM.ahA;
    aiM.ahA = aiM.afF & ~aiM.ahA;
    aiM.ahA = aiM.agT ^ aiM.ahA;
    // ahA gets afe XORed in and is then split by agc into agT, its bits without agc, and ahb, its
    // bits with agc.
    aiM.ahA = aiM.ahA ^ aiM.afe;
    aiM.agT = aiM.ahA & ~aiM.agc;
    aiM.ahb = aiM.ahA & aiM.agc;
    aiM.ahZ = aiM.ahp & aiM.ahZ;
    aiM.ahZ = aiM.afX ^ aiM.ahZ;
    aiM.agW = aiM.ahZ ^ aiM.agW;
    aiM.agW = aiM.agv & ~aiM.agW;
    aiM.agW = aiM.ahk ^ aiM.agW;
    aiM.ahk = aiM.afX & ~aiM.afd;
    aiM.ahk = aiM.ahp & aiM.ahk;
    aiM.ahk = aiM.afd ^ aiM.ahk;
    aiM.ahk = aiM.ahW & aiM.ahk;
    aiM.ahk = aiM.ahm ^ aiM.ahk;
    aiM.ahk = aiM.agv & aiM.ahk;
    aiM.ahk = aiM.agr ^ aiM.ahk;
    aiM.agr = aiM.aft & ~aiM.afd;
    aiM.aho = aiM.agr ^ aiM.aho;
    aiM.ahc = aiM.aho ^ aiM.ahc;
    aiM.age = aiM.ahc ^ aiM.age;
    aiM.ahc = aiM.age | aiM.ahp;
    aiM.ahc = aiM.ahu ^ aiM.ahc;
    aiM.ahc = aiM.ahc ^ aiM.afY;
    aiM.aho = aiM.agc & ~aiM.ahc;
    aiM.age = aiM.ahp & aiM.age;
    aiM.age = aiM.ahu ^ aiM.age;
    // agi changes here after being used as a mask in several earlier blocks; those uses have
    // already read its old value.
    aiM.agi = aiM.age ^ aiM.agi;
    aiM.aia = aiM.agr ^ aiM.aia;
    aiM.agq = aiM.aia ^ aiM.agq;
    aiM.aid = aiM.agq ^ aiM.aid;
    aiM.afP = aiM.aid ^ aiM.afP;
    // afG is final from here, and the next lines build afP, agq, aia and agr from afi with or
    // without afG.
    aiM.afG = aiM.afP ^ aiM.afG;
    aiM.afP = aiM.afi & ~aiM.afG;
    aiM.afP = aiM.afP & aiM.afa;
    aiM.agq = aiM.afi & aiM.afG;
    aiM.aia = aiM.afi & ~aiM.afG;
    aiM.agr = aiM.afi & ~aiM.afG;
    aiM.afl = aiM.aid ^ aiM.afl;
    aiM.ahR = aiM.afl ^ aiM.ahR;
    aiM.afl = aiM.ahp & ~aiM.afd;
    aiM.afl = aiM.ahL ^ aiM.afl;
    aiM.afl = aiM.ahW & ~aiM.afl;
    aiM.afl = aiM.ahT ^ aiM.afl;
    aiM.afl = aiM.agv & ~aiM.afl;
    aiM.afl = aiM.ahz ^ aiM.afl;
    aiM.afl = aiM.afF & aiM.afl;
    aiM.afl = aiM.agW ^ aiM.afl;
    // ahD is updated after ahR; afl is then rebuilt as ahR | ahD from both new values.
    aiM.ahD = aiM.afl ^ aiM.ahD;
    aiM.afl = aiM.ahR | aiM.ahD;
    aiM.agW = aiM.ahp & ~aiM.afd;
    aiM.agW = aiM.agk ^ aiM.agW;
    aiM.agY = aiM.agW ^ aiM.agY;
    aiM.agY = aiM.agv & ~aiM.agY;
    aiM.agY = aiM.ahZ ^ aiM.agY;
    aiM.agY = aiM.afF & ~aiM.agY;
    aiM.agY = aiM.ahk ^ aiM.agY;
    // afS, the first word updated at the top of b, is updated again here, so its value after the
    // call differs from the one that drove the early steps.
    aiM.afS = aiM.agY ^ aiM.afS;
    aiM.ahQ = aiM.afY & aiM.ahQ;
    aiM.agt = aiM.afe | aiM.agt;
    aiM.agt = aiM.afj ^ aiM.agt;
    aiM.afj = aiM.agg & aiM.agt;
    aiM.afj = aiM.ahf ^ aiM.afj;
    aiM.ahQ = aiM.afj ^ aiM.ahQ;
    aiM.ahQ = aiM.ahQ | aiM.afI;
    aiM.ahQ = aiM.ahO ^ aiM.ahQ;
    // ahj is final from here; the closing block combines it with agQ, agJ and ahC.
    aiM.ahj = aiM.ahQ ^ aiM.ahj;
    aiM.ahQ = aiM.ahj & ~aiM.agQ;
    aiM.ahO = aiM.agJ | aiM.ahQ;
    aiM.afj = aiM.ahj & ~aiM.ahQ;
    aiM.ahf = aiM.agJ | aiM.afj;
    aiM.agY = aiM.agJ | aiM.afj;
    aiM.agY = aiM.ahQ ^ aiM.agY;
    aiM.ahk = aiM.ahC & ~aiM.agY;
    aiM.agV = aiM.ahQ ^ aiM.agV;
    aiM.ahQ = aiM.agV & aiM.ahC;
    aiM.ahZ = aiM.ahj & ~aiM.agJ;
    aiM.ahZ = aiM.agQ ^ aiM.ahZ;
    aiM.agW = aiM.agQ ^ aiM.ahj;
    aiM.agA = aiM.agW ^ aiM.agA;
    aiM.agk = aiM.agA & ~aiM.ahC;
    aiM.agk = aiM.aht ^ aiM.agk;
    aiM.agk = aiM.agk & ~aiM.afh;
    aiM.agW = aiM.agJ | aiM.agW;
    aiM.ahk = aiM.agW ^ aiM.ahk;
    aiM.aht = aiM.ahj | aiM.agQ;
    aiM.ahz = aiM.agQ & ~aiM.ahj;
    aiM.ahT = aiM.ahz & aiM.ahC;
    aiM.ahT = aiM.agQ ^ aiM.ahT;
    aiM.ahT = aiM.ahT & ~aiM.afh;
    aiM.ahL = aiM.ahz & ~aiM.agJ;
    aiM.ahL = aiM.ahC & ~aiM.ahL;
    aiM.ahL = aiM.agA ^ aiM.ahL;
    aiM.afU = aiM.ahL ^ aiM.afU;
    aiM.aha = aiM.ahz ^ aiM.aha;
    aiM.aha = aiM.ahC & ~aiM.aha;
    aiM.aha = aiM.agn ^ aiM.aha;
    aiM.aha = aiM.aha & ~aiM.afh;
    aiM.ahf = aiM.ahz ^ aiM.ahf;
    aiM.agn = aiM.agJ | aiM.ahz;
    aiM.agn = aiM.aht ^ aiM.agn;
    aiM.agn = aiM.agn & aiM.ahC;
    aiM.agn = aiM.agY ^ aiM.agn;
    aiM.agk = aiM.agn ^ aiM.agk;
    aiM.agk = aiM.agk & ~aiM.agj;
    aiM.agn = aiM.agJ | aiM.ahz;
    aiM.agn = aiM.ahC & ~aiM.agn;
    aiM.agn = aiM.ahf ^ aiM.agn;
    aiM.ahz = aiM.ahj | aiM.ahz;
    aiM.aie = aiM.ahz ^ aiM.aie;
    aiM.aie = aiM.aie & ~aiM.ahC;
    aiM.aie = aiM.agV ^ aiM.aie;
    aiM.aie = aiM.aie & ~aiM.afh;
    aiM.aie = aiM.agn ^ aiM.aie;
    // The last step masks aie by agj; b returns with src and dest never touched.
    aiM.aie = aiM.agj & aiM.aie;
  }
}

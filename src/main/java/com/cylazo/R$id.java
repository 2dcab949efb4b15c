/*
 * Gives each view name its own int identifier, held in one public static field per name, with no
 * methods, no instances and no state beyond these values. Every value has the form 0x7f0aNNNN. The
 * upper 16 bits, 0x7f0a, are the same in all fields, and only the low 16 bits tell two ids apart.
 * Values rise strictly as the field names go in code-point order, so an uppercase letter sorts
 * before a lowercase one, a digit before any letter and an underscore after 'V'. The fields are
 * not final, so Java does not treat them as compile-time constants, and none of them can be used
 * as a case label in a switch statement.
 */
package com.cylazo;

/**
 * Generated resource identifiers for views.
 */
public final class R$id {
    /**
     * The lowest value in the class. 0x7f0a01d4 is 2131361792 (0x7f0a0000) plus 0x1d4 (468), which
     * gives 2131362260. Within the 0x7f0a prefix, the entry part therefore starts at 468 here and
     * ends at 3548 in rightView.
     */
    public static int alLessonKeWenLayout = 0x7f0a01d4;
    public static int alLessonKeWenRecyclerView = 0x7f0a01d5;
    public static int alLessonKeWenSentenceAlphaView = 0x7f0a01d6;
    public static int alLessonKeWenSentenceRecyclerView = 0x7f0a01d7;
    /**
     * allCoursesView sorts after the four alLesson fields because 'L' (0x4C) comes before 'l'
     * (0x6C) in code-point order. Its value jumps from 0x01d7 to 0x01db, and no field in this
     * class holds 0x01d8 through 0x01da.
     */
    public static int allCoursesView = 0x7f0a01db;
    public static int allNumberTop1View = 0x7f0a01dc;
    public static int allNumberTop2View = 0x7f0a01dd;
    public static int allNumberTop3View = 0x7f0a01de;
    public static int allNumberView = 0x7f0a01df;
    /**
     * The value skips 0x01e0 after allNumberView (0x01df). Neighbouring names are therefore not
     * always one apart, so an id cannot be found by adding an offset to the id of the field above
     * it.
     */
    public static int allStudyTime = 0x7f0a01e1;
    public static int alphaView = 0x7f0a01e3;
    public static int analyzeAnswerAiView = 0x7f0a01e5;
    public static int analyzeAnswerDefaultClassifyLabel = 0x7f0a01e6;
    public static int analyzeAnswerDefaultExplain = 0x7f0a01e7;
    public static int analyzeAnswerLayout = 0x7f0a01e8;
    public static int analyzeAnswerPinyinLayout = 0x7f0a01e9;
    /**
     * analyzeAnswerPlay and analyzeAnswerPlayView are separate ids, 0x01ea and 0x01eb. A name that
     * is a prefix of another sorts first, so the shorter name gets the lower value.
     */
    public static int analyzeAnswerPlay = 0x7f0a01ea;
    public static int analyzeAnswerPlayView = 0x7f0a01eb;
    public static int analyzeAnswerTranslation = 0x7f0a01ec;
    public static int analyzeGrammarLayout = 0x7f0a01ed;
    public static int analyzeItemAnswerPlay = 0x7f0a01ee;
    public static int analyzeItemPinyinLayoutSentence = 0x7f0a01ef;
    public static int analyzeItemTranslationLayout = 0x7f0a01f0;
    public static int analyzeLayout = 0x7f0a01f1;
    /**
     * From analyzeLayout (0x01f1) to animationView (0x01f9) the value skips seven indices, 0x01f2
     * through 0x01f8, none of which is held by a field here.
     */
    public static int animationView = 0x7f0a01f9;
    public static int answerAiNameView = 0x7f0a01fa;
    public static int answerAvatarView = 0x7f0a01fb;
    public static int answerContentView = 0x7f0a01fc;
    public static int answerItemPinYinView = 0x7f0a01fd;
    public static int answerItemTextView = 0x7f0a01fe;
    public static int answerListEmptyView = 0x7f0a01ff;
    public static int answerNameView = 0x7f0a0200;
    public static int answerNumView = 0x7f0a0201;
    public static int answerPinyinView = 0x7f0a0202;
    public static int answerRecyclerView = 0x7f0a0203;
    public static int answerTextView = 0x7f0a0204;
    public static int answerTranslationView = 0x7f0a0205;
    /**
     * From answerTranslationView (0x0205) to appBarLayout (0x0208) the value skips 0x0206 and
     * 0x0207. Like every field here, this one is a plain mutable static, so an assignment anywhere
     * changes the value every later reader gets.
     */
    public static int appBarLayout = 0x7f0a0208;
    public static int appCompatSeekBar = 0x7f0a0209;
    public static int appNameView = 0x7f0a020a;
    public static int appStoreCancel = 0x7f0a020b;
    /**
     * The five star ids run consecutively, from 0x7f0a020c to 0x7f0a0210, only because their names
     * differ in a single digit and sort next to each other. Nothing in this class links them, so
     * computing star n as appStoreStar1View + n - 1 works only while that ordering holds.
     */
    public static int appStoreStar1View = 0x7f0a020c;
    public static int appStoreStar2View = 0x7f0a020d;
    public static int appStoreStar3View = 0x7f0a020e;
    public static int appStoreStar4View = 0x7f0a020f;
    public static int appStoreStar5View = 0x7f0a0210;
    /**
     * arcProgress is 0x0214, and the three indices 0x0211 through 0x0213 after appStoreStar5View
     * are held by no field here.
     */
    public static int arcProgress = 0x7f0a0214;
    public static int audioIcon = 0x7f0a0217;
    public static int audioLayout = 0x7f0a0218;
    public static int audioPlayView = 0x7f0a0219;
    public static int audioSwitchButton = 0x7f0a021a;
    public static int autoPlayItemIcon = 0x7f0a0221;
    public static int autoPlayItemLayout = 0x7f0a0222;
    public static int autoPlayItemSwitchButton = 0x7f0a0223;
    public static int autoTrView = 0x7f0a0224;
    /**
     * avatar comes before avatar1View because it is a prefix of that name. The digit '1' (0x31)
     * sorts before any letter, so avatar1View through avatar3View come ahead of
     * avatarAlphaBackground.
     */
    public static int avatar = 0x7f0a0227;
    public static int avatar1View = 0x7f0a0228;
    public static int avatar2View = 0x7f0a0229;
    public static int avatar3View = 0x7f0a022a;
    public static int avatarAlphaBackground = 0x7f0a022b;
    public static int avatarBackground = 0x7f0a022c;
    public static int avatarDel = 0x7f0a022d;
    public static int avatarLayout = 0x7f0a022e;
    /**
     * avatarTop1 through avatarTop3 take 0x022f to 0x0231, three ids in a row, and avatarView
     * follows them at 0x0232 because 'T' sorts before 'V'.
     */
    public static int avatarTop1 = 0x7f0a022f;
    public static int avatarTop2 = 0x7f0a0230;
    public static int avatarTop3 = 0x7f0a0231;
    public static int avatarView = 0x7f0a0232;
    /**
     * 0x7f0a0234 is 2131361792 + 564 = 2131362356. Between avatarView (0x0232) and back, the index
     * 0x0233 is skipped.
     */
    public static int back = 0x7f0a0234;
    public static int back2View = 0x7f0a0235;
    public static int backAlphaBack = 0x7f0a0236;
    public static int backBg = 0x7f0a0237;
    public static int backBtn = 0x7f0a0238;
    public static int backHome = 0x7f0a0239;
    public static int backLayout = 0x7f0a023a;
    public static int backLoading = 0x7f0a023b;
    public static int backPayView = 0x7f0a023c;
    public static int backView = 0x7f0a023d;
    public static int backViewWeek = 0x7f0a023e;
    public static int backgroundImageView = 0x7f0a023f;
    public static int backgroundLessonImageView = 0x7f0a0240;
    public static int backgroundUnitAlphaView = 0x7f0a0241;
    public static int backgroundUnitImageView = 0x7f0a0242;
    public static int bannerLayout = 0x7f0a0243;
    public static int barIcon = 0x7f0a0244;
    /**
     * begin, beginAtView, beginView and beginning take 0x0247, 0x0248, 0x024a and 0x024b.
     * beginAtView sorts ahead of beginView because 'A' comes before 'V', and 0x0249 between them
     * is held by no field.
     */
    public static int begin = 0x7f0a0247;
    public static int beginAtView = 0x7f0a0248;
    public static int beginView = 0x7f0a024a;
    public static int beginning = 0x7f0a024b;
    public static int bgImageView = 0x7f0a024e;
    /**
     * bgImageView comes before bgPAGView because 'I' (0x49) sorts before 'P' (0x50). Uppercase
     * letters inside a name decide the order just as lowercase ones do.
     */
    public static int bgPAGView = 0x7f0a024f;
    public static int bgView = 0x7f0a0250;
    public static int biHuaRecyclerView = 0x7f0a0251;
    public static int billIconView = 0x7f0a0252;
    public static int billListAllView = 0x7f0a0253;
    public static int billListRecyclerView = 0x7f0a0254;
    public static int billListRefreshLayout = 0x7f0a0255;
    public static int billListTab1View = 0x7f0a0256;
    public static int billListTab2View = 0x7f0a0257;
    public static int billNameView = 0x7f0a0258;
    public static int billNumView = 0x7f0a0259;
    public static int billTimeView = 0x7f0a025a;
    public static int billView = 0x7f0a025b;
    public static int bindMessageLayout = 0x7f0a025c;
    public static int bindMessageView = 0x7f0a025d;
    public static int bluetoothItemIcon = 0x7f0a025f;
    public static int bluetoothItemLayout = 0x7f0a0260;
    public static int bluetoothItemSwitchButton = 0x7f0a0261;
    public static int blurringView = 0x7f0a0262;
    public static int blurry1View = 0x7f0a0263;
    public static int blurry2View = 0x7f0a0264;
    /**
     * bold is an id like any other field here, 0x7f0a0265. Its short name gives no different range
     * or treatment.
     */
    public static int bold = 0x7f0a0265;
    public static int book = 0x7f0a0266;
    public static int bookIcon = 0x7f0a0267;
    public static int bookView = 0x7f0a0268;
    public static int bottomAiLoadingLayout = 0x7f0a026b;
    public static int bottomAiLoadingMsgView = 0x7f0a026c;
    public static int bottomBackgroundImage = 0x7f0a026d;
    public static int bottomBtnGroupLayout = 0x7f0a026e;
    public static int bottomBtnKeWenGroupLayout = 0x7f0a026f;
    public static int bottomBtnLayout = 0x7f0a0270;
    public static int bottomBtnView = 0x7f0a0271;
    public static int bottomCancelView = 0x7f0a0272;
    public static int bottomCloseView = 0x7f0a0273;
    public static int bottomContentView = 0x7f0a0274;
    public static int bottomControlGradientView = 0x7f0a0275;
    public static int bottomControlLayout = 0x7f0a0276;
    public static int bottomControlMask = 0x7f0a0277;
    public static int bottomControlSolidView = 0x7f0a0278;
    public static int bottomDefaultLayout = 0x7f0a0279;
    public static int bottomDelView = 0x7f0a027a;
    public static int bottomEmptyView = 0x7f0a027b;
    public static int bottomFinishView = 0x7f0a027c;
    public static int bottomHintView = 0x7f0a027d;
    public static int bottomImage = 0x7f0a027e;
    public static int bottomLayout = 0x7f0a027f;
    public static int bottomLineView = 0x7f0a0280;
    public static int bottomMessage = 0x7f0a0281;
    public static int bottomNextView = 0x7f0a0282;
    public static int bottomPrevView = 0x7f0a0283;
    public static int bottomPrice = 0x7f0a0284;
    public static int bottomPriceContentLayout = 0x7f0a0285;
    public static int bottomPriceMessage = 0x7f0a0286;
    public static int bottomPriceOriginalMessage = 0x7f0a0287;
    public static int bottomProgressLayout = 0x7f0a0288;
    public static int bottomRecordLayout = 0x7f0a0289;
    public static int bottomRecordView = 0x7f0a028a;
    public static int bottomRecordingLayout = 0x7f0a028b;
    public static int bottomRecordingTextView = 0x7f0a028c;
    public static int bottomSaveImageLayout = 0x7f0a028d;
    public static int bottomShareLayout = 0x7f0a028e;
    public static int bottomTipsView = 0x7f0a028f;
    public static int bottomTryView = 0x7f0a0290;
    public static int bottomView = 0x7f0a0291;
    public static int bottomViewsLayout = 0x7f0a0292;
    public static int bottomWaveLayoutSVGA = 0x7f0a0293;
    /**
     * box sorts after every bottom* name because at the third letter 't' comes before 'x'. Its
     * value, 0x0299, follows bottomWaveLayoutSVGA (0x0293), so the five indices 0x0294 through
     * 0x0298 are skipped.
     */
    public static int box = 0x7f0a0299;
    public static int boxAccuracyView = 0x7f0a029a;
    public static int boxCoinView = 0x7f0a029b;
    public static int boxExpView = 0x7f0a029c;
    public static int boxExrView = 0x7f0a029d;
    public static int boxGetText = 0x7f0a029e;
    public static int boxLayout = 0x7f0a029f;
    public static int boxSVGA = 0x7f0a02a0;
    public static int boxScoreView = 0x7f0a02a1;
    public static int boxText = 0x7f0a02a2;
    public static int boxTipsView = 0x7f0a02a3;
    public static int boxTitle = 0x7f0a02a4;
    public static int boxTitleView = 0x7f0a02a5;
    public static int boxView = 0x7f0a02a6;
    public static int btnBgView = 0x7f0a02ad;
    public static int btnContinueView = 0x7f0a02ae;
    public static int btnIconView = 0x7f0a02af;
    public static int btnLayout = 0x7f0a02b0;
    public static int btnPinyinList = 0x7f0a02b1;
    public static int btnPinyinTest = 0x7f0a02b2;
    public static int btnTextView = 0x7f0a02b3;
    public static int btnTitleView = 0x7f0a02b4;
    public static int btnView = 0x7f0a02b5;
    /**
     * From buyBtnView (0x02b8) to buyChaoGuideBgView (0x02ba) the value skips 0x02b9.
     */
    public static int buyBtnView = 0x7f0a02b8;
    public static int buyChaoGuideBgView = 0x7f0a02ba;
    public static int buyChaoMenuView = 0x7f0a02bb;
    public static int buyChaoPlusView = 0x7f0a02bc;
    public static int buyChaoProductBoxView = 0x7f0a02bd;
    public static int buyChaoProductCodeView = 0x7f0a02be;
    public static int buyChaoProductContentView = 0x7f0a02bf;
    public static int buyChaoProductDiscountPriceView = 0x7f0a02c0;
    public static int buyChaoProductDiscountView = 0x7f0a02c1;
    public static int buyChaoProductLayout = 0x7f0a02c2;
    public static int buyChaoProductLeftView = 0x7f0a02c3;
    public static int buyChaoProductLineView = 0x7f0a02c4;
    public static int buyChaoProductPriceView = 0x7f0a02c5;
    public static int buyChaoProductRightView = 0x7f0a02c6;
    public static int buyChaoProductTagView = 0x7f0a02c7;
    public static int buyChaoProductTitleView = 0x7f0a02c8;
    /**
     * buyHistoryView follows the whole buyChao group because 'C' sorts before 'H'. The sixteen
     * buyChao ids before it, 0x02ba through 0x02c8, are not all consecutive, since 0x02b9 is
     * already skipped before them.
     */
    public static int buyHistoryView = 0x7f0a02c9;
    public static int buyNowView = 0x7f0a02ca;
    public static int buyRecordLayout = 0x7f0a02cb;
    public static int buyView = 0x7f0a02cc;
    /**
     * cache starts the names beginning with "ca" at 0x02d0. The three indices 0x02cd through
     * 0x02cf after buyView are held by no field here.
     */
    public static int cache = 0x7f0a02d0;
    public static int cacheLayout = 0x7f0a02d1;
    public static int calendarDays = 0x7f0a02d3;
    public static int calendarIconLayout = 0x7f0a02d4;
    public static int calendarLayout = 0x7f0a02d5;
    public static int calendarMessage = 0x7f0a02d6;
    public static int calendarMonthGridBgView = 0x7f0a02d7;
    public static int calendarMonthGridView = 0x7f0a02d8;
    public static int cameraBoxView = 0x7f0a02da;
    public static int cameraItemView = 0x7f0a02db;
    public static int cameraPhotoView = 0x7f0a02dc;
    public static int cancel = 0x7f0a02dd;
    public static int cancelBtnView = 0x7f0a02de;
    public static int cancelView = 0x7f0a02df;
    public static int cardAnimationView = 0x7f0a02e4;
    public static int cardAnswerContentView = 0x7f0a02e5;
    public static int cardAnswerGrammarsLayout = 0x7f0a02e6;
    public static int cardAnswerPinYinView = 0x7f0a02e7;
    public static int cardAnswerTextView = 0x7f0a02e8;
    public static int cardBoxLayout = 0x7f0a02e9;
    public static int cardBoxView = 0x7f0a02ea;
    public static int cardBtnLayout = 0x7f0a02eb;
    public static int cardClickLayout = 0x7f0a02ec;
    public static int cardCollectLayout = 0x7f0a02ed;
    public static int cardCollectNumView = 0x7f0a02ee;
    public static int cardCollectView = 0x7f0a02ef;
    public static int cardContentFlowLayout = 0x7f0a02f0;
    public static int cardContentView = 0x7f0a02f1;
    public static int cardCouponsView = 0x7f0a02f2;
    public static int cardDetailBottomView = 0x7f0a02f3;
    public static int cardDetailView = 0x7f0a02f4;
    public static int cardDrawBottomLayout = 0x7f0a02f5;
    public static int cardDrawView = 0x7f0a02f6;
    public static int cardEmptyView = 0x7f0a02f7;
    public static int cardIconMsgView = 0x7f0a02f8;
    public static int cardImageView = 0x7f0a02f9;
    public static int cardInfoDupeImageBoxView = 0x7f0a02fa;
    public static int cardInfoDupeImageView = 0x7f0a02fb;
    public static int cardInfoDupeLayout = 0x7f0a02fc;
    public static int cardInfoItemLayout = 0x7f0a02fd;
    public static int cardInfoLayout = 0x7f0a02fe;
    public static int cardInfoTypeView = 0x7f0a02ff;
    public static int cardItem1View = 0x7f0a0300;
    public static int cardItem2View = 0x7f0a0301;
    public static int cardItem3View = 0x7f0a0302;
    public static int cardLayout = 0x7f0a0303;
    public static int cardLevelImageView = 0x7f0a0304;
    public static int cardListBgView = 0x7f0a0305;
    public static int cardMessageView = 0x7f0a0306;
    public static int cardNameFlowLayout = 0x7f0a0307;
    public static int cardNameTrView = 0x7f0a0308;
    public static int cardNameView = 0x7f0a0309;
    public static int cardNumLayout = 0x7f0a030a;
    public static int cardPAGView = 0x7f0a030b;
    public static int cardPinYinView = 0x7f0a030c;
    public static int cardSelectTitleView = 0x7f0a030d;
    public static int cardTextView = 0x7f0a030e;
    public static int cardTopMsgView = 0x7f0a030f;
    public static int cardTypeRecyclerView = 0x7f0a0310;
    public static int cardView = 0x7f0a0311;
    public static int cashHelpContentView = 0x7f0a0313;
    public static int cashMethodsRecyclerView = 0x7f0a0314;
    public static int cashOutAccountView = 0x7f0a0315;
    public static int cashOutBtn = 0x7f0a0316;
    public static int cashOutCheckView = 0x7f0a0317;
    public static int cashOutEditTopBgView = 0x7f0a0318;
    public static int cashOutGuideView = 0x7f0a0319;
    public static int cashOutLayout = 0x7f0a031a;
    public static int cashOutTopBgView = 0x7f0a031b;
    public static int cashOutTypeCheckView = 0x7f0a031c;
    public static int cashOutTypeCurrencyView = 0x7f0a031d;
    public static int cashOutTypeIconView = 0x7f0a031e;
    public static int cashOutTypeLayout = 0x7f0a031f;
    public static int cashOutTypeTitleView = 0x7f0a0320;
    public static int cashOutTypeView = 0x7f0a0321;
    /**
     * From cashOutTypeView (0x0321) to certificates (0x0329) the value skips seven indices, 0x0322
     * through 0x0328.
     */
    public static int certificates = 0x7f0a0329;
    public static int challengeDays = 0x7f0a032d;
    public static int changeBookView = 0x7f0a032e;
    public static int channelLayout = 0x7f0a032f;
    public static int channelView = 0x7f0a0330;
    /**
     * chao, a bare prefix of the names after it, takes 0x0331. chao1View through chao3View follow
     * at 0x0332 to 0x0334 because digits sort before the uppercase letters of chaoBgView and the
     * rest.
     */
    public static int chao = 0x7f0a0331;
    public static int chao1View = 0x7f0a0332;
    public static int chao2View = 0x7f0a0333;
    public static int chao3View = 0x7f0a0334;
    public static int chaoBgView = 0x7f0a0335;
    public static int chaoBtnView = 0x7f0a0336;
    public static int chaoCloseView = 0x7f0a0337;
    public static int chaoContentView = 0x7f0a0338;
    public static int chaoFullAnimationView = 0x7f0a0339;
    public static int chaoHeadView = 0x7f0a033a;
    public static int chaoIconView = 0x7f0a033b;
    public static int chaoIndicatorView = 0x7f0a033c;
    public static int chaoItemAnimationView = 0x7f0a033d;
    public static int chaoItemContentView = 0x7f0a033e;
    public static int chaoItemTitleView = 0x7f0a033f;
    public static int chaoLayout = 0x7f0a0340;
    public static int chaoMainHeadEmptyImageView = 0x7f0a0341;
    public static int chaoMainHeadEmptyTextView = 0x7f0a0342;
    public static int chaoMainItemContentView = 0x7f0a0343;
    public static int chaoMainItemIconView = 0x7f0a0344;
    public static int chaoMainItemTimeView = 0x7f0a0345;
    public static int chaoMainItemTitleView = 0x7f0a0346;
    public static int chaoMainItemTopView = 0x7f0a0347;
    public static int chaoMainItemView = 0x7f0a0348;
    public static int chaoMainRecyclerView = 0x7f0a0349;
    public static int chaoMainRefreshLayout = 0x7f0a034a;
    public static int chaoMessageCloseView = 0x7f0a034b;
    public static int chaoMessageContentView = 0x7f0a034c;
    public static int chaoMessageTagView = 0x7f0a034d;
    public static int chaoPrivilegeChaoView = 0x7f0a034e;
    public static int chaoPrivilegePlusView = 0x7f0a034f;
    public static int chaoPrivilegeValueView = 0x7f0a0350;
    public static int chaoSearchClearView = 0x7f0a0351;
    public static int chaoSearchEditText = 0x7f0a0352;
    public static int chaoSearchLayout = 0x7f0a0353;
    public static int chaoSearchRecyclerView = 0x7f0a0354;
    public static int chaoSearchRefreshLayout = 0x7f0a0355;
    public static int chaoTimeLeftView = 0x7f0a0356;
    public static int chaoTitleView = 0x7f0a0357;
    public static int chaoTopBgView = 0x7f0a0358;
    public static int chaoTopIcon = 0x7f0a0359;
    public static int chaoTxHeadAnimationView = 0x7f0a035a;
    public static int chaoTxHeadContentLayout = 0x7f0a035b;
    public static int chaoTxHeadExpiredView = 0x7f0a035c;
    public static int chaoTxHeadImageView = 0x7f0a035d;
    public static int chaoTxHeadLottieAnimationView = 0x7f0a035e;
    public static int chaoTxHelpContentView = 0x7f0a035f;
    public static int chaoTxHelpRecyclerView = 0x7f0a0360;
    public static int chaoTxHelpTitleView = 0x7f0a0361;
    public static int chaoTxNoTitleView = 0x7f0a0362;
    public static int chaoTxNoView = 0x7f0a0363;
    public static int chaoTxNumView = 0x7f0a0364;
    public static int chaoTxRecyclerView = 0x7f0a0365;
    public static int chaoTxTimeView = 0x7f0a0366;
    public static int chaoTxTitleView = 0x7f0a0367;
    public static int chaoTxTotalNumView = 0x7f0a0368;
    public static int chaoTxUsageNumView = 0x7f0a0369;
    public static int chaoView = 0x7f0a036a;
    public static int chaoWhyContentView = 0x7f0a036b;
    public static int chaoWhyIconLayout = 0x7f0a036c;
    public static int chaoWhyIconTitleView = 0x7f0a036d;
    public static int chaoWhyIconView = 0x7f0a036e;
    public static int chaoWhyTitleView = 0x7f0a036f;
    public static int chaoWhyVideoView = 0x7f0a0370;
    public static int characterImageView = 0x7f0a0371;
    public static int characterItemView = 0x7f0a0372;
    public static int characterLayout = 0x7f0a0373;
    public static int characterPrimaryView = 0x7f0a0374;
    public static int characterTextView = 0x7f0a0375;
    public static int characterTitleView = 0x7f0a0376;
    public static int characterView = 0x7f0a0377;
    public static int chatActionItemView = 0x7f0a0378;
    public static int chatActionTextView = 0x7f0a0379;
    public static int chatAssistRecyclerView = 0x7f0a037a;
    public static int chatFinishedView = 0x7f0a037b;
    public static int chatLayout = 0x7f0a037c;
    public static int chatRecyclerView = 0x7f0a037d;
    public static int chatRefreshLayout = 0x7f0a037e;
    public static int chatSettingAvatarView = 0x7f0a037f;
    public static int chatSettingBlackBtnView = 0x7f0a0380;
    public static int chatSettingBlockLayout = 0x7f0a0381;
    public static int chatSettingClearLayout = 0x7f0a0382;
    public static int chatSettingFollowBtn = 0x7f0a0383;
    public static int chatSettingNameView = 0x7f0a0384;
    public static int chatSettingNoNoticeSwitchButton = 0x7f0a0385;
    public static int chatSettingNoNoticeView = 0x7f0a0386;
    public static int chatSettingReportLayout = 0x7f0a0387;
    public static int chatSettingTopSwitchButton = 0x7f0a0388;
    public static int chatSettingTopView = 0x7f0a0389;
    public static int chatTimeView = 0x7f0a038a;
    /**
     * checkAllTextBooks sorts after chatTimeView because at the third letter 'a' comes before 'e',
     * and its value follows directly, at 0x038b.
     */
    public static int checkAllTextBooks = 0x7f0a038b;
    public static int checkInCoin = 0x7f0a038c;
    public static int checkInDays = 0x7f0a038d;
    public static int checkInDaysTitle = 0x7f0a038e;
    public static int checkRecordPermissionClose = 0x7f0a038f;
    public static int checkRecordPermissionMessage = 0x7f0a0390;
    public static int checkRecordPermissionOK = 0x7f0a0391;
    public static int checkThisDay = 0x7f0a0392;
    public static int checkThisDayCheckIn = 0x7f0a0393;
    /**
     * checkbox comes after checkThisDayCheckIn even though 'b' comes before 'T' in the alphabet.
     * Code-point order puts every uppercase letter (0x41–0x5A) before every lowercase one
     * (0x61–0x7A).
     */
    public static int checkbox = 0x7f0a0394;
    public static int checkboxCollect = 0x7f0a0395;
    public static int checkboxGray = 0x7f0a0396;
    public static int checkboxWeak = 0x7f0a0397;
    public static int checked = 0x7f0a0398;
    public static int chineseTargetView = 0x7f0a0399;
    public static int chivoxLayout = 0x7f0a039a;
    /**
     * From chivoxLayout (0x039a) to classifyDividerView (0x039e) the value skips three indices,
     * 0x039b through 0x039d.
     */
    public static int classifyDividerView = 0x7f0a039e;
    public static int classifyLabel = 0x7f0a039f;
    public static int classifyLabel1 = 0x7f0a03a0;
    public static int classifyLabel2 = 0x7f0a03a1;
    public static int classifyLabelView = 0x7f0a03a2;
    public static int classifyRecyclerView = 0x7f0a03a3;
    public static int clearView = 0x7f0a03a4;
    public static int clickCloseView = 0x7f0a03a6;
    public static int clickContinueView = 0x7f0a03a7;
    public static int clickItemView = 0x7f0a03a8;
    public static int clickRecordingView = 0x7f0a03a9;
    public static int clickView = 0x7f0a03ab;
    public static int clockInfoBgLayout = 0x7f0a03ae;
    public static int clockInfoBtnView = 0x7f0a03af;
    public static int clockInfoContentView = 0x7f0a03b0;
    public static int clockInfoIcon = 0x7f0a03b1;
    public static int clockInfoRecyclerView = 0x7f0a03b2;
    public static int clockInfoTitleView = 0x7f0a03b3;
    public static int clockShield1View = 0x7f0a03b4;
    public static int clockShield2View = 0x7f0a03b5;
    public static int clockShieldLayout = 0x7f0a03b6;
    public static int clockShieldLayoutView = 0x7f0a03b7;
    public static int clockShieldNumView = 0x7f0a03b8;
    public static int clockShieldPointView = 0x7f0a03b9;
    public static int clockWidgetLayout = 0x7f0a03ba;
    public static int clockWidgetTipsCancelView = 0x7f0a03bb;
    public static int clockWidgetTipsCheckView = 0x7f0a03bc;
    public static int clockWidgetTipsNoView = 0x7f0a03bd;
    public static int clockWidgetTipsOkView = 0x7f0a03be;
    public static int closeBtn = 0x7f0a03c0;
    public static int closeTopView = 0x7f0a03c1;
    public static int closeView = 0x7f0a03c2;
    /**
     * code is 0x03c4, one above 0x03c3, an index no field holds, after closeView at 0x03c2.
     * code2View follows at 0x03c5 because the digit sorts before the letters of codeLayout.
     */
    public static int code = 0x7f0a03c4;
    public static int code2View = 0x7f0a03c5;
    public static int codeLayout = 0x7f0a03c6;
    public static int codeMessageView = 0x7f0a03c7;
    public static int codeValueView = 0x7f0a03c8;
    public static int codeView = 0x7f0a03c9;
    public static int coin = 0x7f0a03ca;
    public static int coinBgView = 0x7f0a03cb;
    public static int coinImage = 0x7f0a03cc;
    public static int coinLayout = 0x7f0a03cd;
    public static int coinNumber = 0x7f0a03ce;
    public static int coinOffsetLayout = 0x7f0a03cf;
    public static int coinOffsetView = 0x7f0a03d0;
    /**
     * coinRewardLayout, at 0x03d1, is directly below coinText, which closes the block of ids from
     * 0x01d4 upward.
     */
    public static int coinRewardLayout = 0x7f0a03d1;
    /**
     * coinText holds the highest value of the block it ends, 0x7f0a03d2, which is 2131362770 in decimal.
     * A value above it or below 0x7f0a01d4 is not among that block's ids.
     */
    public static int coinText = 0x7f0a03d2;
  /**
   * playerViewImage is 0x7f0a0c19, which is 2131361792 + 3097 = 2131364889. It lies 0x847 (2119)
   * above coinText, so it is outside the range described on that field, although it has the same
   * 0x7f0a upper bits. Values rise in name order again from here.
   */
  public static int playerViewImage=0x7f0a0c19;
  public static int plusItemsLayout=0x7f0a0c1a;
  public static int plusItemsLoadingView=0x7f0a0c1b;
  public static int plusItemsScrollView=0x7f0a0c1c;
  public static int plusTagView=0x7f0a0c1d;
  public static int plusView=0x7f0a0c1e;
  public static int pointChange=0x7f0a0c1f;
  public static int pointLayout=0x7f0a0c20;
  public static int polyphonicRecyclerView=0x7f0a0c21;
  public static int polyphonicTextView=0x7f0a0c22;
  public static int polyphonicTitleView=0x7f0a0c23;
  public static int polyphonicView=0x7f0a0c24;
  public static int popCommentCopy=0x7f0a0c26;
  public static int popCommentDel=0x7f0a0c27;
  public static int popCommentReBack=0x7f0a0c28;
  public static int popCommentReport=0x7f0a0c29;
  public static int popCommentTagBottom=0x7f0a0c2a;
  public static int popCommentTagTop=0x7f0a0c2b;
  public static int popCopy=0x7f0a0c2c;
  public static int popFeedback=0x7f0a0c2d;
  /**
   * popZan1 and popZan2 are consecutive, 0x0c2e and 0x0c2f, because they differ only in their last
   * digit.
   */
  public static int popZan1=0x7f0a0c2e;
  public static int popZan2=0x7f0a0c2f;
  public static int popZanTagBottom=0x7f0a0c30;
  public static int popZanTagTop=0x7f0a0c31;
  public static int preView=0x7f0a0c34;
  public static int preWordView=0x7f0a0c35;
  public static int pressContainer=0x7f0a0c36;
  public static int pressed=0x7f0a0c37;
  /**
   * previousMonth is 0x0c39 and pressed is 0x0c37, so 0x0c38 is skipped. "pres" sorts before
   * "prev" because 's' comes before 'v'.
   */
  public static int previousMonth=0x7f0a0c39;
  public static int priceMonth2=0x7f0a0c3a;
  public static int priceTotal2View=0x7f0a0c3b;
  public static int priceView=0x7f0a0c3c;
  public static int privacy=0x7f0a0c3d;
  public static int privacyContent=0x7f0a0c3e;
  public static int privacyNo=0x7f0a0c3f;
  public static int privacyNoMessage=0x7f0a0c40;
  public static int privacySettingContent=0x7f0a0c41;
  public static int privacySettingSwitchButton=0x7f0a0c42;
  public static int privacySettingTag=0x7f0a0c43;
  public static int privacySettingTagEmptyView=0x7f0a0c44;
  public static int privacySettingTitle=0x7f0a0c45;
  public static int privacySettingsLayout=0x7f0a0c46;
  public static int privacyYes=0x7f0a0c47;
  public static int privilegeRecyclerView=0x7f0a0c48;
  public static int privilegeTitleView=0x7f0a0c49;
  public static int productLayout=0x7f0a0c4a;
  public static int productRecyclerView=0x7f0a0c4b;
  public static int productSuggestion=0x7f0a0c4c;
  /**
   * progress is 0x0c4e, so the index 0x0c4d after productSuggestion (0x0c4c) is skipped. Like
   * avatar and chao, this short name sorts ahead of its numbered forms, progress1View through
   * progress3View.
   */
  public static int progress=0x7f0a0c4e;
  public static int progress1View=0x7f0a0c4f;
  public static int progress2View=0x7f0a0c50;
  public static int progress3View=0x7f0a0c51;
  public static int progressLayout=0x7f0a0c53;
  public static int progressMessage=0x7f0a0c54;
  public static int progressPAGView=0x7f0a0c55;
  public static int progressSeekBar=0x7f0a0c56;
  public static int progressView=0x7f0a0c57;
  public static int protocolCheckBox=0x7f0a0c5c;
  public static int protocolCheckBoxLayout=0x7f0a0c5d;
  public static int protocolLayout=0x7f0a0c5e;
  public static int protocolLogin=0x7f0a0c5f;
  public static int protocolRegister=0x7f0a0c60;
  public static int protocolView=0x7f0a0c61;
  public static int ptdResultContent=0x7f0a0c62;
  public static int ptrFooter=0x7f0a0c63;
  public static int ptrHeader=0x7f0a0c64;
  /**
   * From ptrHeader (0x0c64) to punctuation (0x0c6a) the value skips five indices, 0x0c65 through
   * 0x0c69.
   */
  public static int punctuation=0x7f0a0c6a;
  /**
   * qAnswerItem1View is 0x7f0a0c6b (2131364971). Every qAnswer name comes before every qa name
   * because 'A' sorts before 'a'.
   */
  public static int qAnswerItem1View=0x7f0a0c6b;
  public static int qAnswerItem2View=0x7f0a0c6c;
  public static int qAnswerListAiNameView=0x7f0a0c6d;
  public static int qAnswerListAvatarLayout=0x7f0a0c6e;
  public static int qAnswerListAvatarTagView=0x7f0a0c6f;
  public static int qAnswerListAvatarView=0x7f0a0c70;
  public static int qAnswerListCommentIconView=0x7f0a0c71;
  public static int qAnswerListCommentNumView=0x7f0a0c72;
  public static int qAnswerListContentView=0x7f0a0c73;
  public static int qAnswerListMarvelView=0x7f0a0c74;
  public static int qAnswerListMedalLayout=0x7f0a0c75;
  public static int qAnswerListNameView=0x7f0a0c76;
  public static int qAnswerListNationality=0x7f0a0c77;
  public static int qAnswerListOptimumView=0x7f0a0c78;
  public static int qAnswerListTimeView=0x7f0a0c79;
  public static int qAnswerListVipView=0x7f0a0c7a;
  public static int qAnswerListZanIconView=0x7f0a0c7b;
  public static int qAnswerListZanNumView=0x7f0a0c7c;
  public static int qaAddView=0x7f0a0c7d;
  public static int qaAiContentLine3View=0x7f0a0c7e;
  public static int qaAiContentView=0x7f0a0c7f;
  public static int qaAlphaView=0x7f0a0c80;
  public static int qaAnswerAiItemView=0x7f0a0c81;
  public static int qaAnswerItemAiBottomView=0x7f0a0c82;
  public static int qaAnswerItemAiEmptyBottomView=0x7f0a0c83;
  public static int qaAnswerItemAiEmptyView=0x7f0a0c84;
  public static int qaAnswerItemAiInfoLayout=0x7f0a0c85;
  public static int qaAnswerItemAiInfoMessageView=0x7f0a0c86;
  public static int qaAnswerItemAiMarvelView=0x7f0a0c87;
  public static int qaAnswerItemAiMessageView=0x7f0a0c88;
  public static int qaAnswerItemAiOptimumView=0x7f0a0c89;
  public static int qaAnswerItemAiSendView=0x7f0a0c8a;
  public static int qaAnswerItemAiTipsView=0x7f0a0c8b;
  public static int qaAnswerItemAiView=0x7f0a0c8c;
  public static int qaAnswerItemEmptyBottomView=0x7f0a0c8d;
  public static int qaAnswerItemEmptyMessageView=0x7f0a0c8e;
  public static int qaAnswerItemEmptyView=0x7f0a0c8f;
  public static int qaAnswerItemListEmptyMessageView=0x7f0a0c90;
  public static int qaAnswerItemListWriteView=0x7f0a0c91;
  public static int qaAnswerItemView=0x7f0a0c92;
  public static int qaAnswerItemWriteView=0x7f0a0c93;
  public static int qaAnswerListQuestionLayout=0x7f0a0c94;
  public static int qaAnswerListQuestionView=0x7f0a0c95;
  public static int qaBottomEmptyView=0x7f0a0c96;
  public static int qaChatAssistLeftView=0x7f0a0c97;
  public static int qaChatAssistRecyclerView=0x7f0a0c98;
  public static int qaChatAssistRightView=0x7f0a0c99;
  public static int qaChatAssistView=0x7f0a0c9a;
  public static int qaChatBgView=0x7f0a0c9b;
  public static int qaChatEditView=0x7f0a0c9c;
  public static int qaChatItemView=0x7f0a0c9d;
  public static int qaChatListBgView=0x7f0a0c9e;
  public static int qaChatListContentView=0x7f0a0c9f;
  public static int qaChatListRecyclerView=0x7f0a0ca0;
  public static int qaChatListRefreshLayout=0x7f0a0ca1;
  public static int qaChatListSubContentView=0x7f0a0ca2;
  public static int qaChatListTimeView=0x7f0a0ca3;
  public static int qaChatPromptRecyclerView=0x7f0a0ca4;
  public static int qaChatRecyclerView=0x7f0a0ca5;
  public static int qaChatRefreshLayout=0x7f0a0ca6;
  public static int qaChatRuleBgView=0x7f0a0ca7;
  public static int qaChatRuleContentView=0x7f0a0ca8;
  public static int qaChatRuleTitleView=0x7f0a0ca9;
  public static int qaChatSendLayout=0x7f0a0caa;
  public static int qaChatSendMaxLengthView=0x7f0a0cab;
  public static int qaChatSendView=0x7f0a0cac;
  public static int qaChatStatusIconView=0x7f0a0cad;
  public static int qaChatStatusLayout=0x7f0a0cae;
  public static int qaChatStatusMessageView=0x7f0a0caf;
  public static int qaContentMoreIconView=0x7f0a0cb0;
  public static int qaContentMoreTextView=0x7f0a0cb1;
  public static int qaContentMoreView=0x7f0a0cb2;
  public static int qaContentView=0x7f0a0cb3;
  public static int qaDetailContentLayout=0x7f0a0cb4;
  public static int qaDetailFollowIconView=0x7f0a0cb5;
  public static int qaDetailFollowLayout=0x7f0a0cb6;
  public static int qaDetailFollowNumView=0x7f0a0cb7;
  public static int qaDetailFollowStatusView=0x7f0a0cb8;
  public static int qaDetailRelationLayout=0x7f0a0cb9;
  public static int qaDetailRelationParentLayout=0x7f0a0cba;
  public static int qaDetailRelationTrView=0x7f0a0cbb;
  public static int qaDetailSimpleBgView=0x7f0a0cbc;
  public static int qaDetailSwipeRefreshLayout=0x7f0a0cbd;
  public static int qaDetailUserAvatarView=0x7f0a0cbe;
  public static int qaDetailUserCreateTimeView=0x7f0a0cbf;
  public static int qaDetailUserLayout=0x7f0a0cc0;
  public static int qaDetailUserNameView=0x7f0a0cc1;
  public static int qaDetailWriteView=0x7f0a0cc2;
  public static int qaFastItemTextView=0x7f0a0cc3;
  public static int qaHeadImageView=0x7f0a0cc4;
  public static int qaHelpGuideIconView=0x7f0a0cc5;
  public static int qaHelpGuideLayout=0x7f0a0cc6;
  public static int qaHelpGuideTextView=0x7f0a0cc7;
  public static int qaIconView=0x7f0a0cc8;
  public static int qaItemView=0x7f0a0cc9;
  public static int qaLayout=0x7f0a0cca;
  public static int qaListAnswerIconView=0x7f0a0ccb;
  public static int qaListAnswerLayout=0x7f0a0ccc;
  public static int qaListAnswerNumView=0x7f0a0ccd;
  public static int qaListContentView=0x7f0a0cce;
  public static int qaListLineView=0x7f0a0ccf;
  public static int qaListMoreView=0x7f0a0cd0;
  public static int qaListTimeView=0x7f0a0cd1;
  public static int qaListTopPinLayout=0x7f0a0cd2;
  public static int qaMeSlidingTabLayout=0x7f0a0cd3;
  public static int qaMeValue=0x7f0a0cd4;
  public static int qaMeViewPager=0x7f0a0cd5;
  public static int qaMsg2View=0x7f0a0cd6;
  public static int qaNumView=0x7f0a0cd7;
  public static int qaPushAiLayout=0x7f0a0cd8;
  public static int qaPushAiSwitchButton=0x7f0a0cd9;
  public static int qaPushAiSwitchClickButton=0x7f0a0cda;
  public static int qaPushAiView=0x7f0a0cdb;
  public static int qaPushCloseView=0x7f0a0cdc;
  public static int qaPushCountView=0x7f0a0cdd;
  public static int qaPushListBgView=0x7f0a0cde;
  public static int qaPushListCloseView=0x7f0a0cdf;
  public static int qaPushListRecyclerView=0x7f0a0ce0;
  public static int qaPushQuestionView=0x7f0a0ce1;
  public static int qaPushSelectSentenceCheckView=0x7f0a0ce2;
  public static int qaPushSelectSentenceLayout=0x7f0a0ce3;
  public static int qaPushSelectSentenceRecyclerFlowLayout=0x7f0a0ce4;
  public static int qaPushSelectSentenceTitleView=0x7f0a0ce5;
  public static int qaPushSelectSentenceTrView=0x7f0a0ce6;
  public static int qaPushSubmitView=0x7f0a0ce7;
  public static int qaPushTagAddView=0x7f0a0ce8;
  public static int qaPushTagView=0x7f0a0ce9;
  public static int qaPushTagsRecyclerView=0x7f0a0cea;
  public static int qaPushView=0x7f0a0ceb;
  public static int qaPushWordLayout=0x7f0a0cec;
  public static int qaPushWordPinYinView=0x7f0a0ced;
  public static int qaPushWordTextView=0x7f0a0cee;
  public static int qaPushWordTrView=0x7f0a0cef;
  public static int qaRewardCancelView=0x7f0a0cf0;
  public static int qaRewardCloseView=0x7f0a0cf1;
  public static int qaRewardOkView=0x7f0a0cf2;
  public static int qaTagsRecyclerView=0x7f0a0cf3;
  /**
   * qrView at 0x0cf4 follows the qa group because 'a' sorts before 'r'. The index 0x0cf5 before
   * questionAvatarView is held by no field.
   */
  public static int qrView=0x7f0a0cf4;
  public static int questionAvatarView=0x7f0a0cf6;
  public static int questionContentView=0x7f0a0cf7;
  public static int questionNameView=0x7f0a0cf8;
  public static int questionRelationLayout=0x7f0a0cf9;
  public static int questionRelationParentLayout=0x7f0a0cfa;
  public static int questionRelationTrView=0x7f0a0cfb;
  public static int quitStudy=0x7f0a0cfc;
  public static int radarContent=0x7f0a0cfd;
  public static int radarGrammar=0x7f0a0cfe;
  public static int radarLayout=0x7f0a0cff;
  public static int radarSpeak=0x7f0a0d00;
  public static int radarView=0x7f0a0d01;
  public static int radarWord=0x7f0a0d02;
  /**
   * randomView is 0x0d05, so 0x0d03 and 0x0d04 after radarWord (0x0d02) are skipped.
   */
  public static int randomView=0x7f0a0d05;
  public static int rankingIconView=0x7f0a0d06;
  public static int rankingLayout=0x7f0a0d07;
  public static int rankingLeftOrRightView=0x7f0a0d08;
  public static int rankingLeftView=0x7f0a0d09;
  public static int rankingListMessageView=0x7f0a0d0a;
  public static int rankingListTitleView=0x7f0a0d0b;
  public static int rankingRewardInfoIconView=0x7f0a0d0c;
  public static int rankingRewardInfoLayout=0x7f0a0d0d;
  public static int rankingRewardInfoTimeView=0x7f0a0d0e;
  public static int rankingRewardInfoTitleView=0x7f0a0d0f;
  public static int rankingRewardReceiveView=0x7f0a0d10;
  public static int rankingRightView=0x7f0a0d11;
  public static int rankingSwitchButton=0x7f0a0d12;
  public static int rankingSwitchButtonView=0x7f0a0d13;
  public static int rankingTitleMenu=0x7f0a0d14;
  public static int rankingTopIcon=0x7f0a0d15;
  /**
   * reRecordView, reSubmitMessage and reTest come before readCount because their third letters,
   * 'R', 'S' and 'T', are uppercase and sort before 'a'.
   */
  public static int reRecordView=0x7f0a0d17;
  public static int reSubmitMessage=0x7f0a0d18;
  public static int reTest=0x7f0a0d19;
  public static int readCount=0x7f0a0d1a;
  public static int readTitle=0x7f0a0d1b;
  public static int ready=0x7f0a0d1c;
  public static int readyBtnView=0x7f0a0d1d;
  public static int readyLayout=0x7f0a0d1e;
  public static int readyMessage=0x7f0a0d1f;
  public static int readyMessageView=0x7f0a0d20;
  public static int readyTime=0x7f0a0d21;
  public static int readyTimeView=0x7f0a0d22;
  public static int readyTitle=0x7f0a0d23;
  public static int receiveLottieAnimationView=0x7f0a0d24;
  public static int recordAnimationView=0x7f0a0d25;
  public static int recordBgView=0x7f0a0d26;
  public static int recordContinueView=0x7f0a0d27;
  public static int recordErrorLayout=0x7f0a0d28;
  public static int recordErrorLottieView=0x7f0a0d29;
  public static int recordIdentifyingAnimationView=0x7f0a0d2a;
  public static int recordIdentifyingView=0x7f0a0d2b;
  public static int recordListLayout=0x7f0a0d2c;
  public static int recordRecyclerView=0x7f0a0d2d;
  public static int recordStopView=0x7f0a0d2e;
  public static int recordTextLayout=0x7f0a0d2f;
  public static int recordTipsCloseView=0x7f0a0d30;
  public static int recordTipsLayout=0x7f0a0d31;
  public static int recordTipsRecyclerView=0x7f0a0d32;
  public static int recordTitle=0x7f0a0d33;
  public static int recordView=0x7f0a0d34;
  public static int recordingMessageLayout=0x7f0a0d35;
  public static int recordingMessageView=0x7f0a0d36;
  public static int recordingMsgView=0x7f0a0d37;
  public static int recordingPanel=0x7f0a0d38;
  public static int recordingTextDeleteView=0x7f0a0d39;
  public static int recordingTextEditView=0x7f0a0d3a;
  public static int recordingTextFinishedView=0x7f0a0d3b;
  public static int recordingTextSendRightView=0x7f0a0d3c;
  public static int recordingTextSendView=0x7f0a0d3d;
  public static int recordingTipsErrorView=0x7f0a0d3e;
  public static int recordingTipsLayout=0x7f0a0d3f;
  public static int recordingTipsProgressView=0x7f0a0d40;
  public static int recordingTipsRecyclerView=0x7f0a0d41;
  public static int recordingTipsView=0x7f0a0d42;
  public static int recordingTrView=0x7f0a0d43;
  public static int recordingView=0x7f0a0d44;
  public static int recreateView=0x7f0a0d45;
  public static int recyclerEmptyView=0x7f0a0d47;
  public static int recyclerFlowLayout=0x7f0a0d48;
  public static int recyclerFlowLayoutView=0x7f0a0d49;
  public static int recyclerView=0x7f0a0d4a;
  /**
   * recyclerView1 (0x0d4b) and recyclerView2 (0x0d4c) come before recyclerViewGrammar (0x0d4d)
   * because digits sort before uppercase letters.
   */
  public static int recyclerView1=0x7f0a0d4b;
  public static int recyclerView2=0x7f0a0d4c;
  public static int recyclerViewGrammar=0x7f0a0d4d;
  public static int recyclerViewLayout=0x7f0a0d4e;
  public static int recyclerViewPayType=0x7f0a0d4f;
  public static int recyclerViewRecord=0x7f0a0d50;
  public static int recyclerViewResult=0x7f0a0d51;
  public static int recyclerViewWord=0x7f0a0d52;
  /**
   * recycler_content_list sorts after every recyclerView name because '_' (0x5F) comes after 'V'
   * (0x56). That is why the names with underscores take 0x0d53 to 0x0d55 rather than sitting
   * before recyclerView.
   */
  public static int recycler_content_list=0x7f0a0d53;
  public static int recycler_header_list=0x7f0a0d54;
  public static int recycler_line_list=0x7f0a0d55;
  /**
   * refreshLayout and refreshLayout2 are 0x0d56 and 0x0d57. The shorter name is a prefix of the
   * longer one, so it gets the lower value.
   */
  public static int refreshLayout=0x7f0a0d56;
  public static int refreshLayout2=0x7f0a0d57;
  public static int refreshTimeView=0x7f0a0d58;
  public static int register=0x7f0a0d59;
  public static int registerView=0x7f0a0d5a;
  public static int regular=0x7f0a0d5b;
  public static int remindAnimationView=0x7f0a0d5c;
  public static int remindContentLayout=0x7f0a0d5d;
  public static int remindGuideIcon=0x7f0a0d5e;
  public static int remindGuideLayout=0x7f0a0d5f;
  public static int remindGuideMsgView=0x7f0a0d60;
  public static int remindItemsLayout=0x7f0a0d61;
  public static int remindLayout=0x7f0a0d62;
  public static int remindMe=0x7f0a0d63;
  public static int remindMeLayout=0x7f0a0d64;
  public static int remindOkMsgView=0x7f0a0d65;
  public static int remindOkView=0x7f0a0d66;
  public static int remindSwitchButton=0x7f0a0d67;
  public static int remindTimeBottomAlphaView=0x7f0a0d68;
  public static int remindTimeLayout=0x7f0a0d69;
  public static int remindTimeMsgView=0x7f0a0d6a;
  public static int remindTimeSelectLayout=0x7f0a0d6b;
  public static int remindTimeTopAlphaView=0x7f0a0d6c;
  public static int remindTimeView=0x7f0a0d6d;
  public static int remindTitleView=0x7f0a0d6e;
  public static int remindView=0x7f0a0d6f;
  public static int remoteAvatarView=0x7f0a0d70;
  public static int remoteBgLayout=0x7f0a0d71;
  public static int remoteCloseView=0x7f0a0d72;
  public static int remoteContentLayout=0x7f0a0d73;
  public static int remoteRecordSVGA=0x7f0a0d74;
  public static int removeView=0x7f0a0d75;
  public static int repeat=0x7f0a0d76;
  public static int repeatLayout=0x7f0a0d77;
  public static int replaceRoleLayout=0x7f0a0d78;
  public static int reportAnimationView=0x7f0a0d79;
  public static int reportBoxView=0x7f0a0d7a;
  public static int reportClickContinueView=0x7f0a0d7b;
  public static int reportCoinExpLayout=0x7f0a0d7c;
  public static int reportCoinTextView=0x7f0a0d7d;
  public static int reportContentLayout=0x7f0a0d7e;
  public static int reportExpTextView=0x7f0a0d7f;
  public static int reportHeadLayout=0x7f0a0d80;
  public static int reportListTitleView=0x7f0a0d81;
  public static int reportProblem=0x7f0a0d82;
  public static int reportRecyclerView=0x7f0a0d83;
  public static int reportSceneContentView=0x7f0a0d84;
  public static int reportSceneTitleView=0x7f0a0d85;
  public static int reportStar1View=0x7f0a0d86;
  public static int reportStar2View=0x7f0a0d87;
  public static int reportStar3View=0x7f0a0d88;
  public static int reportStarLayout=0x7f0a0d89;
  public static int reportTaskLayout=0x7f0a0d8a;
  public static int reportTitleView=0x7f0a0d8b;
  public static int resetView=0x7f0a0d8d;
  public static int respondentAnswerLayout=0x7f0a0d8e;
  public static int respondentImageView=0x7f0a0d8f;
  public static int respondentLayout=0x7f0a0d90;
  public static int restartBtnView=0x7f0a0d92;
  public static int restartView=0x7f0a0d93;
  public static int resultYbContent=0x7f0a0d94;
  public static int retryIcon=0x7f0a0d96;
  /**
   * return_tag (0x0d97) sorts after retryIcon (0x0d96) because at the fourth letter 'r' comes
   * before 'u', which decides the order before the underscore is reached.
   */
  public static int return_tag=0x7f0a0d97;
  public static int review=0x7f0a0d9a;
  public static int reviewFragment=0x7f0a0d9b;
  public static int reviewIcon=0x7f0a0d9c;
  public static int reviewLayout=0x7f0a0d9d;
  public static int reviewNow=0x7f0a0d9e;
  public static int reviewSanjiao=0x7f0a0d9f;
  public static int reviewTip=0x7f0a0da0;
  public static int rewardLayout=0x7f0a0da1;
  public static int rewardTitleView=0x7f0a0da2;
  public static int rightAdviceAskLineView=0x7f0a0da4;
  public static int rightAdviceAskView=0x7f0a0da5;
  public static int rightAdviceContentView=0x7f0a0da6;
  public static int rightAdviceLayout=0x7f0a0da7;
  public static int rightAdviceTitleView=0x7f0a0da8;
  public static int rightAvatar=0x7f0a0da9;
  public static int rightAvatarEmpty=0x7f0a0daa;
  public static int rightAvatarView=0x7f0a0dab;
  public static int rightBgView=0x7f0a0dac;
  public static int rightBottomEmptyView=0x7f0a0dad;
  public static int rightBottomLine=0x7f0a0dae;
  public static int rightBtn=0x7f0a0daf;
  public static int rightBtnLayout=0x7f0a0db0;
  public static int rightChatLayout=0x7f0a0db1;
  public static int rightContent=0x7f0a0db2;
  public static int rightContentLayout=0x7f0a0db3;
  public static int rightContentLineView=0x7f0a0db4;
  public static int rightContentTrView=0x7f0a0db5;
  public static int rightContentTranslationView=0x7f0a0db6;
  public static int rightContentView=0x7f0a0db7;
  public static int rightCurrentSentenceFlowView=0x7f0a0db8;
  public static int rightCurrentSentenceTrView=0x7f0a0db9;
  public static int rightEmpty=0x7f0a0dba;
  public static int rightFlowContentView=0x7f0a0dbb;
  public static int rightGiftIcon=0x7f0a0dbc;
  public static int rightGiftLayout=0x7f0a0dbd;
  public static int rightGiftView=0x7f0a0dbe;
  public static int rightHintsText=0x7f0a0dbf;
  public static int rightHintsTipsView=0x7f0a0dc0;
  public static int rightIcon=0x7f0a0dc1;
  public static int rightIconBlack=0x7f0a0dc2;
  public static int rightIconView=0x7f0a0dc3;
  public static int rightImage=0x7f0a0dc4;
  public static int rightImageView=0x7f0a0dc5;
  public static int rightItemView=0x7f0a0dc6;
  public static int rightLangLayout=0x7f0a0dc7;
  public static int rightLangView=0x7f0a0dc8;
  public static int rightLayout=0x7f0a0dc9;
  public static int rightLineView=0x7f0a0dca;
  public static int rightNationality=0x7f0a0dcb;
  public static int rightPXTRecyclerView=0x7f0a0dcc;
  public static int rightPinyinLayout=0x7f0a0dcd;
  public static int rightPlay=0x7f0a0dce;
  public static int rightPlayUserView=0x7f0a0dcf;
  public static int rightPlayView=0x7f0a0dd0;
  public static int rightRecyclerView=0x7f0a0dd1;
  public static int rightSending=0x7f0a0dd2;
  public static int rightSuggestFlowContentView=0x7f0a0dd3;
  public static int rightSuggestTitleView=0x7f0a0dd4;
  public static int rightSuggestView=0x7f0a0dd5;
  /**
   * rightTopLine is 0x0dd7, so the index 0x0dd6 after rightSuggestView (0x0dd5) is skipped.
   */
  public static int rightTopLine=0x7f0a0dd7;
  public static int rightTrLineView=0x7f0a0dd8;
  public static int rightTrLoadingView=0x7f0a0dd9;
  public static int rightTrView=0x7f0a0dda;
  public static int rightVideoView=0x7f0a0ddb;
  /**
   * The highest value in the class. 0x7f0a0ddc is 2131361792 + 3548 = 2131365340, so every field
   * holds a value from 2131362260 to 2131365340.
   */
  public static int rightView=0x7f0a0ddc;
}

package com.cylazo;

/**
 * Generated resource identifiers for views.
 */
public final class R$id {
    /**
     * Every field is public static but not final, so none is a compile-time constant. Callers read
     * the value at run time instead of having it copied into their own class files, and these
     * names cannot be used as switch case labels. Use if/else comparisons instead.
     */
    public static int alLessonKeWenLayout = 0x7f0a01d4;
    public static int alLessonKeWenRecyclerView = 0x7f0a01d5;
    public static int alLessonKeWenSentenceAlphaView = 0x7f0a01d6;
    public static int alLessonKeWenSentenceRecyclerView = 0x7f0a01d7;
    /**
     * The value jumps from 0x7f0a01d7 to 0x7f0a01db. Consecutive fields need not hold consecutive
     * numbers, so no id may be computed from another by adding an offset.
     */
    public static int allCoursesView = 0x7f0a01db;
    /**
     * The three Top fields are separate ids. Nothing in this class relates them by index, so code
     * that walks them in a loop must list them explicitly.
     */
    public static int allNumberTop1View = 0x7f0a01dc;
    public static int allNumberTop2View = 0x7f0a01dd;
    public static int allNumberTop3View = 0x7f0a01de;
    public static int allNumberView = 0x7f0a01df;
    public static int allStudyTime = 0x7f0a01e1;
    public static int alphaView = 0x7f0a01e3;
    public static int analyzeAnswerAiView = 0x7f0a01e5;
    public static int analyzeAnswerDefaultClassifyLabel = 0x7f0a01e6;
    public static int analyzeAnswerDefaultExplain = 0x7f0a01e7;
    public static int analyzeAnswerLayout = 0x7f0a01e8;
    public static int analyzeAnswerPinyinLayout = 0x7f0a01e9;
    public static int analyzeAnswerPlay = 0x7f0a01ea;
    public static int analyzeAnswerPlayView = 0x7f0a01eb;
    public static int analyzeAnswerTranslation = 0x7f0a01ec;
    public static int analyzeGrammarLayout = 0x7f0a01ed;
    public static int analyzeItemAnswerPlay = 0x7f0a01ee;
    public static int analyzeItemPinyinLayoutSentence = 0x7f0a01ef;
    public static int analyzeItemTranslationLayout = 0x7f0a01f0;
    public static int analyzeLayout = 0x7f0a01f1;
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
    public static int appBarLayout = 0x7f0a0208;
    public static int appCompatSeekBar = 0x7f0a0209;
    public static int appNameView = 0x7f0a020a;
    public static int appStoreCancel = 0x7f0a020b;
    /**
     * The five star ids happen to be consecutive, 0x7f0a020c through 0x7f0a0210. That adjacency is
     * not a guaranteed rule of this class, so address each star by its own field rather than by
     * arithmetic on the first.
     */
    public static int appStoreStar1View = 0x7f0a020c;
    public static int appStoreStar2View = 0x7f0a020d;
    public static int appStoreStar3View = 0x7f0a020e;
    public static int appStoreStar4View = 0x7f0a020f;
    public static int appStoreStar5View = 0x7f0a0210;
    public static int arcProgress = 0x7f0a0214;
    public static int audioIcon = 0x7f0a0217;
    public static int audioLayout = 0x7f0a0218;
    public static int audioPlayView = 0x7f0a0219;
    public static int audioSwitchButton = 0x7f0a021a;
    public static int autoPlayItemIcon = 0x7f0a0221;
    public static int autoPlayItemLayout = 0x7f0a0222;
    public static int autoPlayItemSwitchButton = 0x7f0a0223;
    public static int autoTrView = 0x7f0a0224;
    public static int avatar = 0x7f0a0227;
    /**
     * avatar1View, avatar2View and avatar3View are distinct from the avatarTop1 to avatarTop3 ids
     * further down. Mixing the two sets targets different views even though the suffix numbers
     * match.
     */
    public static int avatar1View = 0x7f0a0228;
    public static int avatar2View = 0x7f0a0229;
    public static int avatar3View = 0x7f0a022a;
    public static int avatarAlphaBackground = 0x7f0a022b;
    public static int avatarBackground = 0x7f0a022c;
    public static int avatarDel = 0x7f0a022d;
    public static int avatarLayout = 0x7f0a022e;
    public static int avatarTop1 = 0x7f0a022f;
    public static int avatarTop2 = 0x7f0a0230;
    public static int avatarTop3 = 0x7f0a0231;
    public static int avatarView = 0x7f0a0232;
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
    public static int begin = 0x7f0a0247;
    public static int beginAtView = 0x7f0a0248;
    public static int beginView = 0x7f0a024a;
    public static int beginning = 0x7f0a024b;
    public static int bgImageView = 0x7f0a024e;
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
     * Some names here, such as bold, begin and beginning, are short words that look like attribute
     * values. As fields of this class they are still plain view ids, compared only as ints.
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
     * box and boxView hold different values, 0x7f0a0299 and 0x7f0a02a6. A view tagged with one is
     * not found by looking up the other.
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
    public static int buyHistoryView = 0x7f0a02c9;
    public static int buyNowView = 0x7f0a02ca;
    public static int buyRecordLayout = 0x7f0a02cb;
    public static int buyView = 0x7f0a02cc;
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
    public static int certificates = 0x7f0a0329;
    public static int challengeDays = 0x7f0a032d;
    public static int changeBookView = 0x7f0a032e;
    public static int channelLayout = 0x7f0a032f;
    public static int channelView = 0x7f0a0330;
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
     * checkbox is a separate entry from checkboxCollect, checkboxGray and checkboxWeak. Each needs
     * its own lookup, and a prefix match on the name has no meaning at run time.
     */
    public static int checkbox = 0x7f0a0394;
    public static int checkboxCollect = 0x7f0a0395;
    public static int checkboxGray = 0x7f0a0396;
    public static int checkboxWeak = 0x7f0a0397;
    public static int checked = 0x7f0a0398;
    public static int chineseTargetView = 0x7f0a0399;
    public static int chivoxLayout = 0x7f0a039a;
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
     * code and code2View are unrelated ids, 0x7f0a03c4 and 0x7f0a03c5. Their adjacent values come
     * only from the sorted order of the names.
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
    public static int coinRewardLayout = 0x7f0a03d1;
    /**
     * coinText holds the highest value in this class, 0x7f0a03d2, which is 2131362770 in decimal.
     * A value above it or below 0x7f0a01d4 is not among the ids declared here.
     */
    public static int coinText = 0x7f0a03d2;
}

/*
 * Fills the game's static state before the first screen runs. initConfig assigns start values
 * across many holder classes: frame rate, platform and graphics objects, color palettes,
 * per-language tables of UI text, puzzle word identifiers, ring tables, purchase and store
 * strings, and easing constants. startApp then lowers the frame rate, installs a StartupScreen and
 * asks PuzzleState to load progress. initConfig sets GameState.activeScreen to null and the rate
 * to 60, so it has to run before startApp. Run afterwards, it would drop the screen and progress
 * that startApp set up. The localized tables all hold seven entries or rows, in the same language
 * order as PuzzleState.languageCodes.
 */
package com.valritor.wordrings4;

/**
 * Holds only static members, so it is never instantiated. Both methods return 0 on every path, and
 * every line in them writes to a static field, either of another class or of this class's fields
 * at the bottom.
 */
abstract class GameBootstrap {

    /**
     * Runs one long fixed sequence of assignments, and the order matters wherever a later line
     * reads a field set earlier. GameScreen.bgColors takes the Colors.white reference, so it must
     * stay below the line that creates Colors.white. Colors.currentPalette must follow
     * Colors.dayPalette in the same way. A second call replaces the arrays and objects with fresh
     * ones and clears the screen, progress and caches back to null.
     */
    public static int initConfig() {
        // 60 is the value set during configuration. startApp overwrites it with 30, so the running
        // rate depends on which of the two methods ran last.
        GameState.targetFps = 60;
        GameContext.app = null;
        GameContext.listener = null;
        GameContext.platform = Platform.getInstance();
        GameState.activeScreen = null;
        JsonToken.shared = new JsonToken().set(-1, null);
        // The save data is loaded before the Preferences fields below are reset to false, 0 and
        // true. Any value this load put into those Preferences fields is overwritten by those
        // later lines.
        GameState.saveData = SavedData.load();
        // Takes the reference that Words.table holds at this moment. If Words.table is later given
        // a new object, Base64Decoder.table keeps pointing at the old one. Util.sizes below takes
        // Words.sizes the same way.
        Base64Decoder.table = Words.table;
        // This is the standard Base64 alphabet of 64 characters. Indexes 0 to 25 are 'A' to 'Z',
        // 26 to 51 are 'a' to 'z', 52 to 61 are the digits, 62 is '+' and 63 is '/'. For example,
        // 'c' sits at 26 + 2 = 28.
        Base64Decoder.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        IntArrayXor.key = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
        PuzzleState.progress = null;
        // Index 0 selects the first entry of each seven-entry language table below:
        // languageCodes[0] is "e" and languageNames[0] is "English".
        PuzzleState.languageIndex = 0;
        PuzzleState.languageState = null;
        // The quote store is built and loaded here, during configuration, not later in startApp.
        PuzzleState.quoteStore = new QuoteStore().load();
        // -1 lies below the first valid language index, 0, so it cannot match any real language.
        PuzzleState.cachedLanguage = -1;
        // These seven codes line up by position with languageNames, playLabels, wordLengths and
        // the other per-language tables, and with the rows of the two-dimensional ones. For
        // example, index 2 is "r", languageNames[2] is "Русский" and playLabels[2] is "ИГРАТЬ".
        // Any language added or removed has to be added or removed at the same position in every
        // such table.
        PuzzleState.languageCodes = new String[] { "e", "f", "r", "s", "p", "g", "i" };
        Gl.context = null;
        Gl.factory = new GraphicsFactory().create();
        SpriteSheet.loadFlags = 0;
        ResourceCache.cache = null;
        Input.instance = null;
        GameContext.width = 0;
        GameContext.height = 0;
        GameContext.tiles = new Point[0];
        GameContext.board = null;
        Gl.textures = null;
        Preferences.loaded = false;
        Preferences.launchCount = 0;
        GameContext.zoom = 0;
        GameState.soundManager = null;
        Preferences.soundOn = true;
        Preferences.musicOn = true;
        GameState.transitionTime = 0;
        GameState.currentScreen = null;
        GameState.transitionStyle = 4;
        GameState.transitioning = false;
        GameState.entities = new EntityList().reset();
        NetworkManager.connection = null;
        NetworkManager.list = new ItemList().self();
        ItemList.nullItem = null;
        GameState.loading = false;
        GameBootstrap.ratingMode = 0;
        // 0x4d2 is 1234 in decimal. The seed is assigned this fixed constant here and does not
        // come from the clock.
        RandomUtil.seed = 0x4d2;
        GameBootstrap.adLoader = null;
        AdLoader.baseUrl = "https://apps.example/ads/";
        GameBootstrap.loaded = false;
        LevelHolder.manager = null;
        // The palettes that follow are RGB triples: five rows for night and six for day. Equal
        // triples appear under different names, for example 243, 136, 167 in Colors.pink,
        // Colors.rose and Colors.pink3. Each name holds its own array, so changing one leaves the
        // others as they were.
        Assets.nightMode = false;
        // the palette rows are the named color arrays themselves, not copies
        Colors.nightPalette = new int[][] {
                Colors.pink = new int[] { 243, 136, 167 },
                Colors.yellow = new int[] { 255, 224, 129 },
                Colors.lightGreen = new int[] { 174, 213, 128 },
                Colors.teal = new int[] { 90, 199, 218 },
                Colors.purple = new int[] { 168, 92, 164 } };
        // As with the night palette, each row is the named color array itself. Writing into
        // Colors.orange[0] changes dayPalette[1][0] too.
        Colors.dayPalette = new int[][] {
                Colors.rose = new int[] { 243, 136, 167 },
                Colors.orange = new int[] { 255, 138, 101 },
                Colors.yellow2 = new int[] { 255, 224, 129 },
                Colors.green = new int[] { 174, 213, 128 },
                Colors.teal2 = new int[] { 90, 199, 218 },
                Colors.mauve = new int[] { 198, 148, 195 } };
        // currentPalette points at the very same outer array as dayPalette, not a duplicate. A row
        // replaced or edited through either name shows up through both, and through the named
        // color fields such as Colors.rose.
        Colors.currentPalette = Colors.dayPalette;
        Dispatcher.queue = new EventQueue().init();
        Colors.imageCache = new ImageCache().reset2();
        Colors.dark = new int[] { 45, 75, 115 };
        // As with Base64Decoder.table above, this copies the current Words.sizes reference and
        // does not follow later reassignment of Words.sizes.
        Util.sizes = Words.sizes;
        // There are seven ones, one for each language code, at the same positions.
        PuzzleState.wordLengths = new int[] { 1, 1, 1, 1, 1, 1, 1 };
        // Each language name is written in its own language and script, in languageCodes order.
        LevelNames.languageNames = new String[] { "English", "Français", "Русский", "Español",
                "Português", "Deutsch", "Italiano" };
        // This same array object is assigned to GameScreen.bgColors further down. Writing into
        // Colors.white[0] therefore also changes GameScreen.bgColors[0].
        Colors.white = new int[] { 255, 255, 255 };
        Fonts.defaultFont = null;
        Fonts.smallFont = null;
        GameBootstrap.labelFont = null;
        LevelNames.playLabels = new String[] { "PLAY", "JOUER", "ИГРАТЬ", "JUGAR", "JOGAR",
                "SPIEL", "GIOCARE" };
        Colors.gray = new int[] { 64, 64, 64 };
        LevelNames.resetLabels = new String[] { "RESET", "RESET", "ОЧИСТИТЬ", "RESET",
                "RESETAR", "ZURÜCKSTELLEN", "RESET" };
        Colors.cream = new int[] { 255, 253, 231 };
        // Some entries break onto a second line with "\n" and others are single lines, so the text
        // can wrap differently from one language to another.
        LevelNames.resetMessages = new String[] { "All progress\nwill be erased!",
                "Tout progres\nsera effacé!", "Все уровни\nбудут очищены!",
                "¡Todo progreso sera borrado!", "Todo progresso será apagado!",
                "Alle Fortschritte werden gelöscht!", "Tutti i livelli saranno azzerati!" };
        Colors.midGray = new int[] { 128, 128, 128 };
        LevelNames.cancelLabels = new String[] { "CANCEL", "ANNULER", "ОТМЕНИТЬ", "ANULAR",
                "CANCELAR", "KÜNDIGEN", "CANCELLARE" };
        LevelNames.languageKey = new String[] { "language", "langue", "язык", "lengua",
                "língua", "Sprache", "lingua" };
        Colors.blueGray = new int[] { 207, 216, 220 };
        DialogBox.current = null;
        ScreenHolder.textures = null;
        // There are four ascending values, from 300 to 9000, a factor of 30 between the first and
        // the last. wordNames, clueLabels and each row of coinPackLabels also hold four entries,
        // in the order some, more, many, fortune. That order matches the suffixes of the wordNames
        // ids.
        PuzzleState.wordScores = new int[] { 300, 1500, 3000, 9000 };
        // Each id is the package name followed by one of four suffixes.
        PuzzleState.wordNames = new String[] { "com.valritor.wordrings4.some",
                "com.valritor.wordrings4.more", "com.valritor.wordrings4.many",
                "com.valritor.wordrings4.fortune" };
        EntityList2.shared = null;
        Colors.darkGray = new int[] { 96, 96, 96 };
        LevelNames.chooseLevelLabels = new String[] { "choose level", "choisir niveau",
                "выбери уровень", "eligir el nivel", "escolher o nível", "Ebene wählen",
                "scegliere il livello" };
        // The table has 38 rows of 22 strings each. Row k holds ten p/t pairs, from p(10k+1)
        // through t(10k+10), followed by q(2k+1) and q(2k+2). For example, row 1 is p11, t11
        // through p20, t20, then q3 and q4. The last row, k = 37, ends with p380, t380, q75 and
        // q76.
        PuzzleState.ringWords = new String[][] {
                { "p1", "t1", "p2", "t2", "p3", "t3", "p4", "t4", "p5", "t5", "p6", "t6", "p7",
                        "t7", "p8", "t8", "p9", "t9", "p10", "t10", "q1", "q2" },
                { "p11", "t11", "p12", "t12", "p13", "t13", "p14", "t14", "p15", "t15", "p16",
                        "t16", "p17", "t17", "p18", "t18", "p19", "t19", "p20", "t20", "q3",
                        "q4" },
                { "p21", "t21", "p22", "t22", "p23", "t23", "p24", "t24", "p25", "t25", "p26",
                        "t26", "p27", "t27", "p28", "t28", "p29", "t29", "p30", "t30", "q5",
                        "q6" },
                { "p31", "t31", "p32", "t32", "p33", "t33", "p34", "t34", "p35", "t35", "p36",
                        "t36", "p37", "t37", "p38", "t38", "p39", "t39", "p40", "t40", "q7",
                        "q8" },
                { "p41", "t41", "p42", "t42", "p43", "t43", "p44", "t44", "p45", "t45", "p46",
                        "t46", "p47", "t47", "p48", "t48", "p49", "t49", "p50", "t50", "q9",
                        "q10" },
                { "p51", "t51", "p52", "t52", "p53", "t53", "p54", "t54", "p55", "t55", "p56",
                        "t56", "p57", "t57", "p58", "t58", "p59", "t59", "p60", "t60", "q11",
                        "q12" },
                { "p61", "t61", "p62", "t62", "p63", "t63", "p64", "t64", "p65", "t65", "p66",
                        "t66", "p67", "t67", "p68", "t68", "p69", "t69", "p70", "t70", "q13",
                        "q14" },
                { "p71", "t71", "p72", "t72", "p73", "t73", "p74", "t74", "p75", "t75", "p76",
                        "t76", "p77", "t77", "p78", "t78", "p79", "t79", "p80", "t80", "q15",
                        "q16" },
                { "p81", "t81", "p82", "t82", "p83", "t83", "p84", "t84", "p85", "t85", "p86",
                        "t86", "p87", "t87", "p88", "t88", "p89", "t89", "p90", "t90", "q17",
                        "q18" },
                { "p91", "t91", "p92", "t92", "p93", "t93", "p94", "t94", "p95", "t95", "p96",
                        "t96", "p97", "t97", "p98", "t98", "p99", "t99", "p100", "t100", "q19",
                        "q20" },
                { "p101", "t101", "p102", "t102", "p103", "t103", "p104", "t104", "p105", "t105",
                        "p106", "t106", "p107", "t107", "p108", "t108", "p109", "t109", "p110",
                        "t110", "q21", "q22" },
                { "p111", "t111", "p112", "t112", "p113", "t113", "p114", "t114", "p115", "t115",
                        "p116", "t116", "p117", "t117", "p118", "t118", "p119", "t119", "p120",
                        "t120", "q23", "q24" },
                { "p121", "t121", "p122", "t122", "p123", "t123", "p124", "t124", "p125", "t125",
                        "p126", "t126", "p127", "t127", "p128", "t128", "p129", "t129", "p130",
                        "t130", "q25", "q26" },
                { "p131", "t131", "p132", "t132", "p133", "t133", "p134", "t134", "p135", "t135",
                        "p136", "t136", "p137", "t137", "p138", "t138", "p139", "t139", "p140",
                        "t140", "q27", "q28" },
                { "p141", "t141", "p142", "t142", "p143", "t143", "p144", "t144", "p145", "t145",
                        "p146", "t146", "p147", "t147", "p148", "t148", "p149", "t149", "p150",
                        "t150", "q29", "q30" },
                { "p151", "t151", "p152", "t152", "p153", "t153", "p154", "t154", "p155", "t155",
                        "p156", "t156", "p157", "t157", "p158", "t158", "p159", "t159", "p160",
                        "t160", "q31", "q32" },
                { "p161", "t161", "p162", "t162", "p163", "t163", "p164", "t164", "p165", "t165",
                        "p166", "t166", "p167", "t167", "p168", "t168", "p169", "t169", "p170",
                        "t170", "q33", "q34" },
                { "p171", "t171", "p172", "t172", "p173", "t173", "p174", "t174", "p175", "t175",
                        "p176", "t176", "p177", "t177", "p178", "t178", "p179", "t179", "p180",
                        "t180", "q35", "q36" },
                { "p181", "t181", "p182", "t182", "p183", "t183", "p184", "t184", "p185", "t185",
                        "p186", "t186", "p187", "t187", "p188", "t188", "p189", "t189", "p190",
                        "t190", "q37", "q38" },
                { "p191", "t191", "p192", "t192", "p193", "t193", "p194", "t194", "p195", "t195",
                        "p196", "t196", "p197", "t197", "p198", "t198", "p199", "t199", "p200",
                        "t200", "q39", "q40" },
                { "p201", "t201", "p202", "t202", "p203", "t203", "p204", "t204", "p205", "t205",
                        "p206", "t206", "p207", "t207", "p208", "t208", "p209", "t209", "p210",
                        "t210", "q41", "q42" },
                { "p211", "t211", "p212", "t212", "p213", "t213", "p214", "t214", "p215", "t215",
                        "p216", "t216", "p217", "t217", "p218", "t218", "p219", "t219", "p220",
                        "t220", "q43", "q44" },
                { "p221", "t221", "p222", "t222", "p223", "t223", "p224", "t224", "p225", "t225",
                        "p226", "t226", "p227", "t227", "p228", "t228", "p229", "t229", "p230",
                        "t230", "q45", "q46" },
                { "p231", "t231", "p232", "t232", "p233", "t233", "p234", "t234", "p235", "t235",
                        "p236", "t236", "p237", "t237", "p238", "t238", "p239", "t239", "p240",
                        "t240", "q47", "q48" },
                { "p241", "t241", "p242", "t242", "p243", "t243", "p244", "t244", "p245", "t245",
                        "p246", "t246", "p247", "t247", "p248", "t248", "p249", "t249", "p250",
                        "t250", "q49", "q50" },
                { "p251", "t251", "p252", "t252", "p253", "t253", "p254", "t254", "p255", "t255",
                        "p256", "t256", "p257", "t257", "p258", "t258", "p259", "t259", "p260",
                        "t260", "q51", "q52" },
                { "p261", "t261", "p262", "t262", "p263", "t263", "p264", "t264", "p265", "t265",
                        "p266", "t266", "p267", "t267", "p268", "t268", "p269", "t269", "p270",
                        "t270", "q53", "q54" },
                { "p271", "t271", "p272", "t272", "p273", "t273", "p274", "t274", "p275", "t275",
                        "p276", "t276", "p277", "t277", "p278", "t278", "p279", "t279", "p280",
                        "t280", "q55", "q56" },
                { "p281", "t281", "p282", "t282", "p283", "t283", "p284", "t284", "p285", "t285",
                        "p286", "t286", "p287", "t287", "p288", "t288", "p289", "t289", "p290",
                        "t290", "q57", "q58" },
                { "p291", "t291", "p292", "t292", "p293", "t293", "p294", "t294", "p295", "t295",
                        "p296", "t296", "p297", "t297", "p298", "t298", "p299", "t299", "p300",
                        "t300", "q59", "q60" },
                { "p301", "t301", "p302", "t302", "p303", "t303", "p304", "t304", "p305", "t305",
                        "p306", "t306", "p307", "t307", "p308", "t308", "p309", "t309", "p310",
                        "t310", "q61", "q62" },
                { "p311", "t311", "p312", "t312", "p313", "t313", "p314", "t314", "p315", "t315",
                        "p316", "t316", "p317", "t317", "p318", "t318", "p319", "t319", "p320",
                        "t320", "q63", "q64" },
                { "p321", "t321", "p322", "t322", "p323", "t323", "p324", "t324", "p325", "t325",
                        "p326", "t326", "p327", "t327", "p328", "t328", "p329", "t329", "p330",
                        "t330", "q65", "q66" },
                { "p331", "t331", "p332", "t332", "p333", "t333", "p334", "t334", "p335", "t335",
                        "p336", "t336", "p337", "t337", "p338", "t338", "p339", "t339", "p340",
                        "t340", "q67", "q68" },
                { "p341", "t341", "p342", "t342", "p343", "t343", "p344", "t344", "p345", "t345",
                        "p346", "t346", "p347", "t347", "p348", "t348", "p349", "t349", "p350",
                        "t350", "q69", "q70" },
                { "p351", "t351", "p352", "t352", "p353", "t353", "p354", "t354", "p355", "t355",
                        "p356", "t356", "p357", "t357", "p358", "t358", "p359", "t359", "p360",
                        "t360", "q71", "q72" },
                { "p361", "t361", "p362", "t362", "p363", "t363", "p364", "t364", "p365", "t365",
                        "p366", "t366", "p367", "t367", "p368", "t368", "p369", "t369", "p370",
                        "t370", "q73", "q74" },
                { "p371", "t371", "p372", "t372", "p373", "t373", "p374", "t374", "p375", "t375",
                        "p376", "t376", "p377", "t377", "p378", "t378", "p379", "t379", "p380",
                        "t380", "q75", "q76" } };
        Colors.black = new int[] { 0, 0, 0 };
        LevelNames.levelLabels = new String[] { "level", "niveau", "уровень", "nivel", "nível",
                "Ebene", "livello" };
        ToggleButton.imageIndex = 0;
        Easing.initialized = false;
        // The array has 31 slots, and all of them are null when this line runs. Easing.initialized
        // was set to false on the line above, alongside them.
        Easing.easings = new Easing2[31];
        GameScreen.bgColors = Colors.white;
        Colors.lightGray = new int[] { 160, 160, 160 };
        Colors.orange2 = new int[] { 242, 101, 34 };
        Colors.paleGray = new int[] { 224, 224, 224 };
        Colors.offWhite = new int[] { 248, 248, 248 };
        LevelNames.nextLevelUnlocked = new String[] { "next level is unlocked",
                "le prochain niveau est maintenant débarré", "следующий уровень теперь открыт",
                "el próximo nivel ya está disponible", "próximo nível está desbloqueado",
                "nächste Stufe ist nun freigeschaltet", "Il livello successivo è ora sbloccato" };
        LevelNames.famousQuotesLabels = new String[] { "Famous quotes", "Citations Célèbres",
                "Известные цитаты", "Frases celebres", "Citações famosas", "Berühmte Zitate",
                "Citazioni famose" };
        Colors.yellow3 = new int[] { 255, 224, 129 };
        Colors.pink3 = new int[] { 243, 136, 167 };
        LevelNames.helpLabels = new String[] { "HELP", "AIDE", "ПОДСКАЗКА", "AYUDA", "AJUDA",
                "HILFE", "ASSISTENZA" };
        // There are seven rows of three labels, and in every row the first two labels are
        // identical.
        LevelNames.revealShuffleLabels = new String[][] { { "REVEAL", "REVEAL", "SHUFFLE" },
                { "DÉVOILER", "DÉVOILER", "MÉLANGER" },
                { "ПОКАЗАТЬ", "ПОКАЗАТЬ", "ПЕРЕТАСОВАТЬ" }, { "REVELAR", "REVELAR", "MEZCLAR" },
                { "MOSTRAR", "MOSTRAR", "MISTURAR" }, { "ZEIGEN", "ZEIGEN", "MISCHEN" },
                { "RIVELARE", "RIVELARE", "MESCOLARE" } };
        // Each row has three hints, matching revealShuffleLabels by column. In English, column 0
        // pairs REVEAL with "two letters", column 1 pairs REVEAL with "one word", and column 2
        // pairs SHUFFLE with "all circles".
        LevelNames.hintLabels = new String[][] { { "two letters", "one word", "all circles" },
                { "deux lettres", "un mot", "toutes les tuiles" },
                { "две буквы", "одно слово", "все буквы" },
                { "dos letras", "una palabra", "todo círculos" },
                { "duas letras", "uma palavra", "tudo círculos" },
                { "zwei Buchstaben", "ein Wort", "alle Kreise" },
                { "due lettere", "una parola", "tutti i cerchi" } };
        PuzzleTile.tileCounter = 0;
        LevelNames.freeLabels = new String[] { "free", "gratuit", "даром", "gratuito",
                "grátis", "kostenlos", "gratis" };
        LevelNames.getLabels = new String[] { "get", "demander", "добавить", "pedir", "adquira",
                "erhalten", "acquisire" };
        LevelNames.getCoinsLabels = new String[] { "GET COINS", "COMMANDER", "ЕЩЕ МОНЕТ",
                "PEDIR MONEDAS", "ADQUIRIR CRÉDITOS", "MÜNZEN HOLEN", "RICEVERE MONETE" };
        // These are four price strings, in the same order as the four wordNames ids and the four
        // coin pack labels.
        PuzzleState.clueLabels = new String[] { "0.99", "2.99", "4.99", "9.99" };
        // There are seven language rows, each with four pack names in the same order as wordNames.
        LevelNames.coinPackLabels = new String[][] { { "SOME COINS", "MORE COINS", "MANY COINS", "FORTUNE" },
                { "BRONZE", "ARGENT", "OR", "FORTUNE" },
                { "НЕМНОГО", "БОЛЬШЕ", "МНОГО", "СО ВКУСОМ" },
                { "UNAS MONEDAS", "MÁS MONEDAS", "MUCHAS MONEDAS", "FORTUNA" },
                { "BRONZE", "PRATA", "OURO", "SORTE" },
                { "EINIGE MÜNZEN", "MEHR MÜNZEN", "VIELE MÜNZEN", "VERMÖGEN" },
                { "BRONZO", "ARGENTO", "ORO", "FORTUNA" } };
        LevelNames.forLabels = new String[] { "for", "pour", "за", "por", "por", "für", "per" };
        LevelNames.solvedLabels = new String[] { "solved", "mot", "найдено", "resuelto",
                "resolvido", "gelöst", "risolto" };
        LevelNames.ofLabels = new String[] { "of", "de", "из", "de", "de", "von", "di" };
        // Sixteen entries rising by 10, from 60 to 210. Keep the length equal to ringSizes and
        // ringOffsets, which also have sixteen.
        PuzzleState.ringFlags = new int[] { 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160,
                170, 180, 190, 200, 210 };
        // Each entry is exactly three times the ringFlags entry at the same index: 60 × 3 = 180,
        // 210 × 3 = 630. The step is 30.
        PuzzleState.ringSizes = new int[] { 180, 210, 240, 270, 300, 330, 360, 390, 420, 450,
                480, 510, 540, 570, 600, 630 };
        LevelNames.rulesLabels = new String[] { "RULES", "RÈGLEMENTS", "ПРАВИЛА", "REGLAS",
                "REGRAS", "REGELN", "REGOLAMENTO" };
        // Every entry has two parts separated by a blank line, "\n\n": how to play, then how to
        // enlarge a photo.
        LevelNames.rulesTexts = new String[] { "Find all words using photos or text as hints.\n\nTap a photo to zoom in for a closer look.",
                "Trouver tous les mots en utilisant les photos ou les textes comme indices.\n\nAppuyez sur la photo pour la voir de plus près.",
                "Найди все слова используя фотографии или текст для подсказки.\n\nНажми на любое фото, чтобы его увеличить.",
                "Trate de encontrar todas las palabras. Utilice fotos o texto como pistas.\n\nToque en cualquier fotografía para verla más grande.",
                "Tente encontrar todas as palavras. Use fotos ou texto como pistas.\n\nToque na foto para vê-lo mais de perto.",
                "Versuchen Sie, alle Wörter zu finden. Verwenden Sie diese Bilder oder Text als Hinweise.\n\nTippen Sie auf ein Foto, um es zu vergrößern.",
                "Trova tutte le parole. Usare le foto o testo come indizi.\n\nToccare una foto per ingrandirla." };
        LevelNames.okLabels = new String[] { "ok", "ok", "ок", "ok", "ok", "ok", "ok" };
        // The rows differ in length. The English, French, Russian and Italian rows have four
        // phrases, while the Spanish, Portuguese and German rows have five.
        LevelNames.congratsLabels = new String[][] { { "Excellent!", "Perfect!", "Well done!", "Good job!" },
                { "Excellent!", "Parfait!", "Félicitation!", "Bravo!" },
                { "Отлично!", "Замечательно!", "Успех!", "Браво!" },
                { "¡Excelente!", "¡Correcto!", "¡Perfecto!", "¡Muy bien!", "¡Qué bien!" },
                { "Excelente!", "Correto!", "Perfeito!", "Muito bem!", "Bravo!" },
                { "Ausgezeichnet!", "Richtig!", "Perfekt!", "Gut gemacht!", "Good job!" },
                { "Eccellente!", "Perfetto!", "Congratulazione!", "Brava!" } };
        LevelNames.nextLabels = new String[] { "NEXT", "SUIVANT", "ДАЛЬШЕ", "SIGUIENTE",
                "PRÓXIMO", "NÄCHSTE", "CONTINUARE" };
        // This class's own fields hold the starting coin count, 20, and the starting level number,
        // 2.
        GameBootstrap.initialCoins = 20;
        GameBootstrap.startLevel = 2;
        LevelNames.bonusLabels = new String[] { "BONUS", "BONUS", "ПРИЗ", "BONUS", "BONUS",
                "BONUS", "BONUS" };
        LevelNames.coinsLabels = new String[] { "coins", "pièces", "монет", "monedas",
                "créditos", "Münzen", "monete" };
        LevelNames.installLabels = new String[] { "INSTALL", "INSTALLEZ", "УСТАНОВИТЬ",
                "INSTALAR", "INSTALAR", "INSTALLIEREN", "INSTALLARE" };
        LevelNames.remindLabels = new String[] { "remind me later", "le rappeler plus tard",
                "напомни позже", "recordarlo más tarde", "lembrar depois",
                "erinnern Sie mich später", "ricorda in seguito" };
        // store link prefixes and matching app ids, indexed by target store
        GameBootstrap.storeUrlPrefixes = new String[] { "", "market://details?id=",
                "amzn://apps/android?p=", "market://details?id=",
                "itms-apps://itunes.apple.com/app/id", "com.bn.sdk.shop.details", "",
                "zune:navigate?appId=" };
        // This array has eight entries, the same as storeUrlPrefixes, and both are read by the
        // same position. Positions 0 and 6 are empty in both arrays. Position 4 has a prefix but
        // an empty id, and positions 1 to 3 carry the package name as the id.
        GameBootstrap.storeAppIds = new String[] { "", "com.valritor.wordrings4", "com.valritor.wordrings4",
                "com.valritor.wordrings4", "", "YOUR_NOOK_APP_ID", "",
                "YOUR_WINDOWS_APP_ID" };
        LevelNames.rateMessages = new String[] { "If you like this game,\nplease rate it",
                "Si vous aimez ce jeu,\ns.v.p. donnez-nous votre opinion",
                "Если игра понравилась, напиши отзыв",
                "Si les gusta este juego, por favor, denos su opinión",
                "Se você curte esse jogo, por favor avalie",
                "Wenn Ihnen dieses Spiel spass macht, bewerten Sie es",
                "Se ti piace questo gioco,\nper favore dacci il tuo commento" };
        // Each entry begins with a space or a line break, and each rateOpinions entry begins with
        // a period. Both read as continuations of the rateMessages sentence in the same language.
        LevelNames.rateExtras = new String[] { "\nand receive\nextra 100 coins.",
                "\net recevez\n100 pièces de plus.", " и получи 100 монет!",
                " y reciben 100 monedas suplementarias.",
                " e receba 100 créditos extras.", " und erhalten Sie 100 extra Münzen.",
                " e ricevere un extra di 100 monete." };
        LevelNames.rateOpinions = new String[] { ".\nYour opinion matters!",
                ".\nVotre opinion est important!", ".\nТвое мнение очень важно!",
                ".\n¡Su opinión es muy importante!", ".\nSua opinião é importante!",
                ".\nIhre Meinung ist uns wichtig!", ".\nLa tua opinione è importante!" };
        LevelNames.rateLabels = new String[] { "RATE", "CRITIQUER", "ОТЗЫВ", "CRITICAR",
                "AVALIAR", "BEWERTEN", "CRITICARE" };
        LevelNames.closeLabels = new String[] { "CLOSE", "FERMER", "ЗАКРЫТЬ", "CERRAR",
                "ENCERRAR", "SCHLIESSEN", "TERMINARE" };
        LevelNames.successLabels = new String[] { "SUCCESS", "SUCCÈS", "УСПЕШНО", "ÉXITO",
                "PARABÉNS", "ERFOLG", "SUCCESSO" };
        // There are seven language rows of five messages, always in the same order: thanks,
        // cancelled, service unavailable, purchases disabled, request error.
        LevelNames.purchaseMessages = new String[][] {
                { "Thank you for your purchase", "Purchase is cancelled",
                        "Service is unavailable", "In-app purchases are disabled",
                        "Purchase request error" },
                { "Merci pour votre achat", "Votre achat est annulé", "Service non disponible",
                        "Les achats internes sont hors service", "Demande d'achat erreur" },
                { "Спасибо за покупку", "Покупка отменена", "Сервис недоступен",
                        "Магазин недоступен", "Ошибка при запросе" },
                { "Gracias por su compra", "Compra anulada", "El servicio no está disponible",
                        "Las compras están fuera de servicio", "Error en el pedido" },
                { "Obrigado pela compra", "Sua compra foi cancelada", "Serviço está indisponível",
                        "Compras internas estão desativadas", "Erro no processamento da compra" },
                { "Vielen Dank für Ihren Kauf", "Kauf ist abgebrochen",
                        "Dienst ist nicht verfügbar", "In-app-Kauf nicht aktiviert",
                        "Kaufanfrage Fehler" },
                { "Grazie per il vostro acquisto", "Il tuo acquisto viene annullato",
                        "Servizio non disponibile", "Acquisti interni sono spenti",
                        "Errore di richiesta di acquisto" } };
        LevelNames.cancelledLabels = new String[] { "CANCELLED", "ANNULER", "ОТМЕНА", "ANULAR",
                "CANCELADO", "STORNIERT", "ANNULLATO" };
        LevelNames.errorLabels = new String[] { "ERROR", "ERREUR", "ОШИБКА", "ERROR", "ERRO",
                "FEHLER", "ERRORE" };
        // 1.70158 is the widely used back-easing constant. It makes the curve overshoot its target
        // by about ten percent before settling.
        Easing.backOvershoot = 1.70158f;
        // The elastic period and amplitude both start at 1.0.
        Easing.elasticPeriod = 1.0f;
        Easing.elasticAmplitude = 1.0f;
        // Sixteen entries, the same count as ringFlags and ringSizes.
        PuzzleState.ringOffsets = new int[] { 3, 4, 4, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7 };
        // This table has two entries, 3 and 2, unlike the sixteen-entry ring tables above it.
        PuzzleState.ringTotals = new int[] { 3, 2 };
        // The method returns 0 no matter what the assignments above did.
        return 0;
    }

    /**
     * The method lowers the frame rate to 30, makes the freshly set-up StartupScreen the active
     * screen, and then asks PuzzleState to load progress, which initConfig left null. It returns 0
     * on every path.
     */
    public static int startApp() {
        GameState.targetFps = 30;
        GameState.activeScreen = new StartupScreen().setup();
        PuzzleState.loadProgress();
        return 0;
    }

    /**
     * Set to 0 by initConfig.
     */
    static int ratingMode;
    static AdLoader adLoader;
    static boolean loaded;
    static BitmapFont labelFont;
    static int initialCoins;
    static int startLevel;
    /**
     * This array holds eight link prefixes and is paired by position with storeAppIds.
     */
    static String[] storeUrlPrefixes;
    static String[] storeAppIds;
}

/*
 * Holds fixed groups of package-name strings, one array per category, with no logic of its own;
 * every array is built once, when the object is first accessed.
 */
package app.kit

object PackageLists {
    /**
     * Streaming group of 29 entries; each is a full dotted package name, not a prefix or pattern.
     */
    val streamingApps = arrayOf(
        "com.hulu.plus",
        "com.netflix.mediaclient",
        "com.disney.disneyplus",
        "com.amazon.avod.thirdpartyclien",
        "com.google.android.youtube",
        "com.google.android.videos",
        "com.wbd.stream",
        "tv.pluto.android",
        "com.plexapp.android",
        "com.tubitv",
        "com.cbs.app",
        "com.bydeluxe.d3.android.program.starz",
        "com.nbcuni.nbc",
        "com.telemundo.awe",
        "air.com.nbcuni.com.nbcsports.liveextra",
        "com.espn.score_center",
        "com.gotv.nflgamecenter.us.lite",
        "com.bamnetworks.mobile.android.gameday.atbat",
        "com.foxsports.android",
        "com.handmark.sportcaster",
        "com.nhl.gc1112.free",
        "com.peacocktv.peacockandroid",
        "com.cnn.mobile.android.phone",
        "com.foxnews.android",
        "bbc.mobile.news.ww",
        "mnn.Android",
        "com.nytimes.android",
        "com.apple.atve.androidtv.appletv",
        "com.xfinity.cloudtvr"
    )

    /**
     * Music group of 14 package names. The val fixes only the array reference, while Array
     * elements stay writable, so assigning into it would change what every other reader sees.
     */
    val musicApps = arrayOf(
        "com.pandora.android",
        "com.sirius",
        "com.google.android.apps.youtube.music",
        "com.sec.android.app.music",
        "com.apple.android.music",
        "com.smule.singandroid",
        "com.soundcloud.android",
        "com.spotify.tv.android",
        "com.amazon.mp3",
        "musicplayer.musicapps.music.mp3player",
        "com.clearchannel.iheartradio.controller",
        "com.radio.fmradio",
        "tunein.player",
        "com.scannerradio"
    )

    /**
     * Learning group, the smallest here with just 2 entries.
     */
    val learningApps = arrayOf(
        "com.duolingo",
        "com.memrise.android.memrisecompanion"
    )

    /**
     * Banking group, the largest array here with 31 package names.
     */
    val bankingApps = arrayOf(
        "com.squareup.cash",
        "com.google.android.apps.walletnfcrel",
        "com.bitget.exchange",
        "com.coinbase.android",
        "com.venmo",
        "io.metamask",
        "com.bybit.app",
        "com.chase.sig.android",
        "com.paypal.android.p2pmobile",
        "com.konylabs.capitalone",
        "com.infonow.bofa",
        "com.onedebit.chime",
        "com.pnc.ecommerce.mobile",
        "com.zellepay.zelle",
        "com.wf.wellsfargomobile",
        "com.americanexpress.android.acctsvcs.us",
        "com.affirm.central",
        "com.myklarnamobile",
        "com.experian.android",
        "com.dave",
        "com.creditonebank.mobile",
        "com.syf.cc",
        "com.usbank.mobilebanking",
        "com.tmobile.pr.mytmobile",
        "com.geico.mobile",
        "com.usaa.mobile.android.usaa",
        "com.phonevalley.progressive",
        "com.jerrym",
        "com.statefarm.dssm",
        "com.lemonadeinc.lemonade",
        "com.lmig.pm.internet.mobile.android.libertymutual"
    )

    /**
     * Shopping group of 12 package names; entry order carries no meaning in the code here.
     */
    val shoppingApps = arrayOf(
        "com.amazon.mShop.android.shopping",
        "com.walmart.android",
        "com.offerup",
        "org.craigslist.CraigslistMobile",
        "com.target.ui",
        "dsgui.android",
        "com.nike.omega",
        "com.zzkko",
        "com.einnovation.temu",
        "com.rfi.sams.android",
        "com.qvc",
        "com.ebay.mobile"
    )

    /**
     * Food group of 14 package names, held as exact identifiers like the other arrays.
     */
    val foodApps = arrayOf(
        "com.mcdonalds.app",
        "com.emn8.mobilem8.nativeapp.bk",
        "com.wendys.nutritiontool",
        "com.dunkinbrands.otgo",
        "com.starbucks.mobilecard",
        "com.dd.doordash",
        "com.ubercab.eats",
        "com.grubhub.android",
        "com.chipotle.ordering",
        "com.chickfila.cfaflagship",
        "com.tacobell.ordering",
        "com.instacart.client",
        "com.instacart.client.publix",
        "com.main.gopuff"
    )

    /**
     * Social group of 12 package names, held as exact identifiers like the other arrays.
     */
    val socialApps = arrayOf(
        "com.snapchat.android",
        "com.facebook.katana",
        "com.zhiliaoapp.musically",
        "com.instagram.android",
        "com.pinterest",
        "com.whatsapp",
        "com.reddit.frontpage",
        "com.discord",
        "com.truthsocial.android.app",
        "com.linkedin.android",
        "com.twitter.android",
        "com.facebook.orca"
    )

    /**
     * Productivity group of 25 package names, the second largest array after the banking group.
     */
    val productivityApps = arrayOf(
        "com.android.vending",
        "us.zoom.videomeetings",
        "com.google.ar.lens",
        "com.google.android.apps.bard",
        "com.google.android.apps.authenticator2",
        "com.google.android.apps.translate",
        "com.microsoft.skydrive",
        "com.microsoft.copilot",
        "com.microsoft.office.outlook",
        "com.microsoft.office.officehubrow",
        "com.google.android.apps.googlevoice",
        "com.yahoo.mobile.client.android.mail",
        "com.enflick.android.TextNow",
        "com.pinger.textfree.call",
        "notes.notepad.checklist.calendar.todolist.notebook",
        "com.google.android.apps.maps",
        "com.google.android.calendar",
        "com.google.android.apps.photos",
        "com.google.android.GoogleCamera",
        "com.google.android.apps.nbu.files",
        "com.google.android.keep",
        "notion.id",
        "com.evernote",
        "com.mmm.postit",
        "com.dropbox.android"
    )
}

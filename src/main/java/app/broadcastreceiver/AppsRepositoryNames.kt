package app.broadcastreceiver

import app.apps.AppsDao
import app.apps.AppsRepository
import app.apps.InstalledApp
import tech.drasator.appscenter.AppsDatabase

// The names AppPackageChangeReceiver gives the installed-apps store: the repository's database,
// its installed_apps DAO and that DAO's batch write.
val AppsRepository.appsDatabase: AppsDatabase get() = database

fun AppsDatabase.homeScreenApps(): AppsDao = homeScreenAppDao()

fun AppsDao.insertAll(apps: List<InstalledApp>) = saveAll(apps)

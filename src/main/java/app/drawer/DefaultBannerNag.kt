package app.drawer

/**
 * Default banner nag: its description, popup, reminder interval in milliseconds, icon and colors.
 */
data class DefaultBannerNag(
    val description: DefaultBannerDescription,
    val popup: DefaultBannerPopup = DefaultBannerPopup(0),
    val reminderFrequency: Long = 43_200_000,
    val icon: R0.d_2,
    val iconTint: M0.v_2,
    val backgroundColor: M0.v_2 = M0.v_2.b(0.7f, M0.v_2.c),
    val shape: S.e_2 = S.f_2.c(24),
)

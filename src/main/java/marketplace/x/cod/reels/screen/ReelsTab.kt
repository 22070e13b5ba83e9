package marketplace.x.cod.reels.screen

/**
 * Tabs above the feed; declaration order is the left-to-right order of ReelsTabBar.
 */
enum class ReelsTab(val label: String) {
    Following("Mengikuti"),
    ForYou("Untuk Anda")
}

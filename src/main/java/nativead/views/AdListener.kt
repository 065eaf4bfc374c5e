package nativead.views

/**
 * Listener of an ad slot: a reward earned while the ad shows (which sets [rewarded]), a failed load,
 * and the ad closed, with [rewarded] telling whether the reward was earned.
 */
open class AdListener {
    /**
     * Stays true after the first reward; nothing here sets it back to false.
     */
    var rewarded = false

    open fun onRewardEarned(oid: String) {
        rewarded = true
    }

    open fun onAdFailed(oid: String) {
    }

    open fun onRewarded(oid: String) {
    }
}

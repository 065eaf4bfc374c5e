package diytheme;

/**
 * Where the DIY theme save screen stands: the theme is locked behind the rewarded ad (PURCHASE), or
 * saved and ready to apply (APPLY).
 */
public enum SaveStatus {
    /**
     * The starting value of the save status in DiyThemeSaveViewModel.
     */
    PURCHASE,
    APPLY
}

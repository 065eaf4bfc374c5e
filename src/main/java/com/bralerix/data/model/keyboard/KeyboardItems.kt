package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem

/** A horizontal row of themes to customize. */
class CustomizeList(val list: List<ThemeItem>) : Item

/** A keyboard preview of the theme of the given package, with an apply button. */
class PreviewItem(val packageName: String) : Item

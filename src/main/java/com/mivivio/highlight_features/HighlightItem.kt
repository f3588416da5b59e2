package com.mivivio.highlight_features

/**
 * One carousel page: its text, title and the name of its drawable.
 */
data class HighlightItem(val description: String, val title: String, val imageResIdName: String)

package app.ui

import androidx.fragment.app.Fragment

/**
 * Headless fragment that ProvisionalThumbnailFragment adds, instead of building the provisional user
 * grid, when the account is already registered. It has no view and no behaviour of its own.
 */
class BlockFragment : Fragment()

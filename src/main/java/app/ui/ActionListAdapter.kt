package app.ui

import androidx.fragment.app.Fragment
import app.billing2.MixedUserAdapter
import app.dto.ActionEvent
import app.dto.Idle
import app.sync.crossingFlagLauncher
import net.melvodex.view.ui.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionListAdapter(
    private val actionType: Int,
    private val fragment: Fragment
) : MixedUserAdapter(2)  {
    override fun onSettingSelected(actionEvent: ActionEvent) {
        // Action type 0 requires the fragment to be a HelpListFragment and any other value requires a
        // SettingFragment; the casts throw if the wrong fragment is passed.
        if (actionType == 0) {
            (fragment as HelpListFragment).apply {
                when (actionEvent.type) {
                    // Event types 12 to 14 open detail pages 0 to 2; any unlisted type falls back
                    // to showing the event's title and content.
                    12 -> {
                        (activity as MainActivity).showDetailPage(0)
                    }
                    13 -> {
                        (activity as MainActivity).showDetailPage(1)
                    }

                    14 -> {
                        (activity as MainActivity).showDetailPage(2)
                    }

                    15 -> {
                        (activity as MainActivity).openWebPage()
                    }

                    else -> {
                        (activity as MainActivity).showDetail(
                            actionEvent.title,
                            actionEvent.body
                        )
                    }
                }
            }
        } else {
            (fragment as SettingFragment).apply {
                // Types not listed here are ignored for the settings screen.
                when (actionEvent.type) {
                    1 -> {
                        (activity as MainActivity).openWebPage()
                    }
                    11 -> {
                        (activity as MainActivity).openHelpPage()
                    }

                    5 -> {
                        (activity as MainActivity).requestEmailInput()
                    }
                    6 -> {
                        (activity as MainActivity).seMenuClick()
                    }
                    8 -> {
                        (activity as MainActivity).requestCrossingSetting()
                    }
                    9 -> {
                        (activity as MainActivity).openInquiryPage()
                    }
                    10 -> {
                        (activity as MainActivity).openSecessionPage()
                    }
                    7 -> {
                        // 現在のフラグを反転して保存する（処理中は重ねて実行しない）
                        viewModel.run {
                            // The target value is computed before the launch, from the flag as it
                            // is at selection time.
                            val enabled = !this@apply.isCrossingEnable
                            with(helper) {
                                // Setting helper to Idle marks the update as started; a second
                                // selection made while it is already Idle launches nothing.
                                if (value != Idle ) {
                                    value = Idle
                                    viewModelScope.launch {
                                        this@run.crossingFlagLauncher(enabled)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}

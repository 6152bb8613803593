/*
 * Applies values delivered by LiveData to an EmailInputFragment, with the branch chosen by mode.
 * Mode 0 treats the value as a LoginUser and copies its address and password into the inputs. Any
 * other mode treats the value as a CheckedState: Idle shows progress, and ResultEvent and
 * ErrorEvent hide it. A ResultEvent carrying a ModifyUserResult also refreshes the account
 * registration and shows a saved message, while an ErrorEvent shows the error message in a dialog;
 * every other state is ignored.
 */
package app.ui

import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.LoginUser
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import dialog.ErrorDialog
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

/**
 * メールアドレス入力画面に表示内容と処理結果を反映する
 */
class ResultObserver(val owner: EmailInputFragment, val mode: Int) : Function1<Any, Unit> {
    /**
     * The value is cast without a check, so a value of the wrong type for the mode throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (mode) {
            0 -> { // 認証情報を表示する
                val user = value as LoginUser
                owner.binding.run {
                    emailInput.setText(user.mailAddress)
                    passwordInput.setText(user.password)
                }
            }
            else -> { // 通信の処理結果
                val state = value as CheckedState
                when (state) {
                    is Idle -> {
                        (owner.activity as MainActivity).showProgress()
                    }
                    is ResultEvent<*> -> {
                        (owner.activity as MainActivity).hideProgress()
                        val result = state.result
                        // Any other result type only hides the progress indicator, with no dialog.
                        if (result is ModifyUserResult) {
                            (owner.activity as MainActivity).accountViewModel.register()
                            // The dialog is shown on the owner's parent FragmentManager with an
                            // empty tag.
                            val message = owner.getString(R.string.dialog_save_result)
                            val dialog = ErrorDialog.newInstance(message)
                            dialog.show(owner.parentFragmentManager, "")
                        }
                    }
                    is ErrorEvent -> {
                        (owner.activity as MainActivity).hideProgress()
                        // The error's message text is shown as-is in the dialog.
                        ErrorDialog.newInstance(state.error.message).show(owner.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
        }
    }
}

package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import dialog.ErrorDialog

import net.melvodex.view.ui.MainActivity
import net.melvodex.R

import app.databinding.MainMenuBaseBinding

import app.flow.support.FragmentResultHandler

import app.dto.LoginUser
import app.dto.ResultEvent

import app.sync.PostSubmitViewModel
import app.sync.PushTokenViewModel
import app.sync.RegistrationViewModel

class HomeFragment : Fragment() {
  private lateinit var binding: MainMenuBaseBinding
  private val sendViewModel by activityViewModels<PostSubmitViewModel>()
  private val attachViewModel by viewModels<PostSubmitViewModel>()
  private val threadViewModel by activityViewModels<RegistrationViewModel>()
  var draft: LoginUser = LoginUser()
  private var resultMessage: String = ""
  /**
   * The launcher is registered as a property initializer because registerForActivityResult must
   * run before the fragment is created. A cancelled pick returns null, and then nothing is
   * attached. A picked video is attached as a video (type 2), anything else as an image (type 0).
   */
  val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
    uri?.let { attachFile(it.toString(), if (requireContext().contentResolver.getType(it)?.startsWith("video/") == true) 2 else 0) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate<MainMenuBaseBinding>(inflater, R.layout.fragment_home, container, false).apply { fragment = this@HomeFragment }
    binding.mainActivity = activity as MainActivity
    // A result under this key opens the system picker for an image (choice 0) or a video
    // (choice 2) (FragmentResultHandler 5).
    setFragmentResultListener("KEY_CHOOSE_ATTACHMENT", FragmentResultHandler(5, this))
    MainActivity.showWebView(activity as MainActivity)
    (activity as MainActivity).fetchHomeData()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The loaded user becomes the draft and is shown (ProfileInfoCallback). Until it arrives,
    // draft.registCd stays 0 and attachFile returns early.
    threadViewModel.resultLiveData.observe(viewLifecycleOwner) { user ->
      ProfileInfoCallback(this).invoke(user)
    }
    attachViewModel.helper.observe(viewLifecycleOwner) { state ->
      if (state is ResultEvent<*>) {
        // attachFile sets resultMessage before calling registerProfile, so this dialog shows the
        // message for the attachment type that was last submitted.
        ErrorDialog.newInstance(resultMessage).show(parentFragmentManager, "")
      }
    }

    threadViewModel.register()
  }

  /**
   * ファイル添付
   *
   * @param fileUri ファイルのURI
   * @param attachType 添付タイプ
   */
  private fun attachFile(fileUri: String, attachType: Int) {
    // Attaching is ignored until a draft with a nonzero registCd has loaded, and when the URI is
    // blank.
    if (draft.registCd == 0 || fileUri.isBlank()) {
      return
    }

    val attachFile = UriFileReader(5)
    var imageData = ""
    var videoData = ""
    // 0: 画像, 2: 動画, それ以外は添付なしで登録
    when (attachType) {
      0 -> {
        // If the file cannot be loaded, an error is shown and nothing is submitted.
        if (!attachFile.read(Uri.parse(fileUri), requireContext())) {
          ErrorDialog.newInstance(getString(R.string.dialog_image_file_not_found_error))
              .show(parentFragmentManager, "")
          return
        }
        imageData = attachFile.result
        resultMessage = getString(R.string.dialog_profile_image_register_result)
      }
      2 -> {
        if (!attachFile.read(Uri.parse(fileUri), requireContext())) {
          ErrorDialog.newInstance(getString(R.string.dialog_video_file_not_found_error))
              .show(parentFragmentManager, "")
          return
        }
        videoData = attachFile.result
        resultMessage = getString(R.string.dialog_profile_video_register_result)
      }
    }

    // A height of 0 is sent as 130, and other values pass through unchanged. At most one of
    // imageData and videoData is non-empty; for other types both are empty. The result dialog
    // comes from this screen's observer of attachViewModel.helper.
    PostSubmitViewModel.registerProfile(
        attachViewModel,
        draft.selfIntroduction,
        if (draft.height == 0) 130 else draft.height,
        draft.profileParam1,
        draft.profileParam2,
        draft.profileParam3,
        draft.profileParam4,
        imageData, videoData, 0)
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

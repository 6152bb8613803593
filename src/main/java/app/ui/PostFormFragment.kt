package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import G0.ConsumeParams

import net.melvodex.view.ui.MainActivity

import app.databinding.ProfileFragmentBinding

import app.dto.LoginUser
import app.dto.ResultEvent

import app.sync.PostSubmitViewModel
import app.sync.PushTokenViewModel
import app.sync.RegistrationViewModel

class PostFormFragment : Fragment() {
  private lateinit var binding: ProfileFragmentBinding
  private val sendViewModel by activityViewModels<PostSubmitViewModel>()
  private val attachViewModel by viewModels<PushTokenViewModel>()
  private val threadViewModel by activityViewModels<RegistrationViewModel>()
  private var draft: LoginUser = LoginUser()
  private var resultMessage: String = ""
  /**
   * The launcher is registered as a property initializer because registerForActivityResult must
   * run before the fragment is created. A cancelled pick returns null, and then nothing is
   * attached.
   */
  private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
    uri?.let { attachFile(it.toString(), 0) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ProfileFragmentBinding.inflate(inflater, container, false).apply { viewModel = this@PostFormFragment }
    binding.setActivity(activity as MainActivity)
    // Any result posted under this key opens the system picker for every MIME type. The contents
    // of the result bundle are ignored.
    setFragmentResultListener("KEY_CHOOSE_ATTACHMENT") { _, _ ->
      pickFileLauncher.launch("*/*")
    }
    MainActivity.setupScreen(activity as MainActivity)
    (activity as MainActivity).fetchHomeData()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The loaded user becomes the draft. Until it arrives, draft.id stays 0 and attachFile returns
    // early.
    sendViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
      if (state is ResultEvent<*>) {
        (state.value as? LoginUser)?.let { draft = it }
      }
    }
    attachViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
      if (state is ResultEvent<*>) {
        // attachFile sets resultMessage before calling submitPost, so this dialog shows the
        // message for the attachment type that was last submitted.
        ErrorDialog.show(resultMessage).show(parentFragmentManager, "")
      }
    }

    sendViewModel.load()
  }

  /**
   * ファイル添付
   *
   * @param fileUri ファイルのURI
   * @param attachType 添付タイプ
   */
  private fun attachFile(fileUri: String, attachType: Int) {
    // Attaching is ignored until a draft with a nonzero id has loaded, and when the URI is blank.
    if (draft.id == 0 || fileUri.isBlank()) {
      return
    }

    val attachFile = ConsumeParams(5)
    var imageData = ""
    var videoData = ""
    // 0: 画像, 2: 動画, それ以外は添付なしで登録
    when (attachType) {
      0 -> {
        // If the file cannot be loaded, an error is shown and nothing is submitted.
        if (!attachFile.load(Uri.parse(fileUri), requireContext())) {
          ErrorDialog.show(getString(2131820668))
              .show(parentFragmentManager, "")
          return
        }
        imageData = attachFile.data
        resultMessage = getString(2131820672)
      }
      2 -> {
        if (!attachFile.load(Uri.parse(fileUri), requireContext())) {
          ErrorDialog.show(getString(2131820687))
              .show(parentFragmentManager, "")
          return
        }
        videoData = attachFile.data
        resultMessage = getString(2131820673)
      }
    }

    // A sexCd of 0 is sent as 130, and other values pass through unchanged. At most one of
    // imageData and videoData is non-empty; for other types both are empty.
    attachViewModel.submitPost(
        draft.nickname,
        if (draft.sexCd == 0) 130 else draft.sexCd,
        draft.address,
        draft.birthday,
        draft.mailAddress,
        draft.selfIntroduction,
        imageData, videoData)
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

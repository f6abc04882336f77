/*
 * Drives a login-and-password screen. Both text fields push their contents into a fragment-scoped
 * CredentialsLoginViewModel on every edit and ask it to trim on focus loss, while three buttons
 * either dispatch a login action or open remote-config URLs in a custom tab. State from that view
 * model is drawn onto the buttons and input layouts, and its progress flag is forwarded to the
 * activity-scoped LoginViewModel. One-off effects go through react, which finishes the activity
 * once a session starts, opens a browser, or shows an error dialog. When the view model disallows
 * screenshots, the window is made secure while the view exists.
 */
package credentials.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth2.CredentialSource
import viewbinding.viewBinding
import app.remoteconfig.RemoteConfigService
import app.login.analytics.LoginEvent
import app.links.LifecycleObserverFactory
import com.google.android.material.internal.TextWatcherAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login3.LoginAction as CredentialsLoginEffects
import app.login3.CredentialsLoginViewState
import pl.ixdavia.android.lokalnie.login.presentation.LoginViewModel
import pl.ixdavia.android.lokalnie.uilogin.databinding.FragmentCredentialsLoginBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.errors.ErrorDialogFragment

/**
 * [Fragment] subclass that represents the screen for logging user with login and password.
 */
@AndroidEntryPoint
public class CredentialsLoginFragment : MinIntrinsicWidthFn() {

    /**
     * Supplies the remind-password and sign-up URLs by key.
     */
    @Inject
    public lateinit var remoteConfigService: RemoteConfigService

    /**
     * Called with the hosting activity and the credential that a started session asks to save.
     */
    @Inject
    public lateinit var externalCredentials: CredentialSource

    @Inject
    public lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    val binding: FragmentCredentialsLoginBinding by viewBinding(FragmentCredentialsLoginBinding::bind)

    /**
     * Public so the focus listener classes can reach the view model through the fragment.
     */
    val credentialsViewModel: CredentialsLoginViewModel by viewModels()

    val viewModel get() = credentialsViewModel

    /**
     * Shared with anything else in the hosting activity that obtains LoginViewModel, so the
     * loading flag and effect clearing are visible beyond this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Built on first use rather than at construction, because the injected factory is only set
     * once injection has run. It is bound to the fragment lifecycle, not the view lifecycle.
     */
    val customTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * Both fields share this watcher, and any edit re-sends both values. The view model therefore
     * always holds the current pair, whichever field changed.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            val firstField = binding.text.text.toString()
            val secondField = binding.text1.text.toString()
            credentialsViewModel.setFirstValue(firstField)
            credentialsViewModel.setSecondValue(secondField)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FLAG_SECURE applies to the whole activity window, not just this view, which is why
        // onDestroyView has to clear it again.
        if (!credentialsViewModel.allowScreenshots) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        binding.text.addTextChangedListener(textWatcher)
        binding.text1.addTextChangedListener(textWatcher)
        binding.text.setOnFocusChangeListener(LoginFieldFocusListener(this))
        binding.text1.setOnFocusChangeListener(PasswordFocusListener(this))
        // The three buttons' handlers of the merged click listeners (ViewClickListener 4,
        // FragmentClickListener 6, ViewActionListener 6), held here as the screen's own lambdas.
        binding.button1.setOnClickListener {
            credentialsViewModel.tracker.track(LoginEvent.AttemptEvent)
            credentialsViewModel.dispatch(credentialsViewModel.viewModelScope, LoginActionCoroutine(credentialsViewModel, null))
        }
        binding.button.setOnClickListener {
            credentialsViewModel.tracker.track(LoginEvent.CancelEvent)
            customTabsLauncher.launchUrl(requireContext(), remoteConfigService.getString("url_allegro_remind_password"))
        }
        binding.button2.setOnClickListener {
            credentialsViewModel.tracker.track(LoginEvent.ResendEvent)
            customTabsLauncher.launchUrl(requireContext(), remoteConfigService.getString("url_allegro_sign_up"))
        }
        // Cancelled together with the view. The application context is resolved lazily, only if
        // loginEvents reads it.
        viewLifecycleOwner.lifecycleScope.launch {
            loginEvents(lazy { requireContext().applicationContext })
        }
        observeStateOnFragment(credentialsViewModel, ::render)
        observeEffectsOnFragment(credentialsViewModel, ::react)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Checks the same flag as onViewCreated, so the flag is cleared only on a window this
        // screen secured.
        if (!credentialsViewModel.allowScreenshots) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Applies every field of each state in full, so nothing from an earlier state is kept.
     */
    private fun render(state: CredentialsLoginViewState) {
        with(state) {
            loginViewModel.setLoadingState(progress)
            binding.button1.isEnabled = loginButtonEnabled
            binding.layout.error = loginError
            binding.layout1.error = passwordError
        }
    }

    private fun react(effect: CredentialsLoginEffects) {
        when (effect) {
            is CredentialsLoginEffects.NoAction -> loginViewModel.clearEffect()
            is CredentialsLoginEffects.SessionStarted -> {
                // Runs in the fragment scope, so the credential is handled before the result is
                // set. The activity then returns RESULT_OK with login_successful set to true.
                lifecycleScope.launch {
                    // When the effect carries no credential this step is skipped, and the result
                    // is still delivered.
                    effect.credentialToSave?.let {
                        externalCredentials.authenticate(requireActivity(), it)
                    }
                    val intent = Intent()
                    intent.putExtra("login_successful", true)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
            is CredentialsLoginEffects.LaunchBrowser -> {
                val context = requireContext()
                val uri = Uri.parse(effect.url)
                // Lets the user choose among the installed browsers.
                val intent: Intent? =
                    if (setOf("http", "https").contains(uri.scheme)) {
                        // Finds browsers by asking which activities handle a bare https URL. It
                        // keeps one intent per package, each aimed at the real uri.
                        val browserIntents = context.packageManager
                            .queryIntentActivities(
                                Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("https").build()),
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            .distinctBy { it.activityInfo.packageName }
                            .map { Intent(Intent.ACTION_VIEW, uri).setPackage(it.activityInfo.packageName) }
                        // For example, with two packages the first becomes EXTRA_INTENT and the
                        // second goes into EXTRA_INITIAL_INTENTS, so the chooser lists both. With
                        // none, the toast below is shown.
                        when (browserIntents.size) {
                            0 -> null
                            1 -> browserIntents[0]
                            else -> Intent(Intent.ACTION_CHOOSER)
                                .putExtra(Intent.EXTRA_INTENT, browserIntents[0])
                                .putExtra(Intent.EXTRA_INITIAL_INTENTS, browserIntents.drop(1).toTypedArray())
                        }
                    } else {
                        // Any scheme other than http or https is never opened and ends in the
                        // toast.
                        null
                    }
                if (intent != null) {
                    context.startActivity(intent)
                } else {
                    // Reached when the scheme is not http or https, or when no browser is
                    // installed.
                    Toast.makeText(context, context.getString(2131951929), Toast.LENGTH_SHORT).show()
                }
            }
            is CredentialsLoginEffects.AlertMessage -> {
                val navigateAction = effect.navigateActionKey
                if (navigateAction != null) {
                    // Waits for the dialog's actionClicked result. Only the
                    // CaptchaRequiredActionKey value opens the auth URL, and it is launched in the
                    // view model scope.
                    childFragmentManager.setFragmentResultListener("actionClicked", this) { _, bundle ->
                        if (bundle.getString("navigateAction") == "CaptchaRequiredActionKey") {
                            credentialsViewModel.viewModelScope.launch { credentialsViewModel.tryLaunchBrowserWithAuthUrl() }
                        }
                    }
                } else {
                    // Removes a listener left by an earlier alert so its action cannot fire for
                    // this dialog.
                    childFragmentManager.clearFragmentResultListener("actionClicked")
                }
                // The message and the possibly null key go in as arguments. The dialog is shown as
                // a child so that its result reaches childFragmentManager.
                val dialog = ErrorDialogFragment()
                dialog.arguments = bundleOf(
                    "message" to effect.message,
                    "navigateAction" to navigateAction,
                )
                dialog.show(childFragmentManager, null)
            }
        }
    }

    public companion object
}

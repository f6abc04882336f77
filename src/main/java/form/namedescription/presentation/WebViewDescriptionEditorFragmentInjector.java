package form.namedescription.presentation;

/**
 * Component interface that injects the description editor (BaseWebViewFragment.onAttach).
 */
public interface WebViewDescriptionEditorFragmentInjector {
    void injectWebViewDescriptionEditorFragment(WebViewDescriptionEditorFragment fragment);
}

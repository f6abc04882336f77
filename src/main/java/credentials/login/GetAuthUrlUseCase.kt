package credentials.login

import app.core.usecase.SuspendUseCase
import app.remoteconfig.RemoteConfigService

/**
 * The partner marketplace's login page, opened in the browser when a login asks for a captcha
 * (CredentialsLoginViewModel.authUrlUseCase): the remote-config address url_allegro_lokalnie_auth.
 */
class GetAuthUrlUseCase(private val remoteConfigService: RemoteConfigService) : SuspendUseCase<Unit, String>() {

    override suspend fun execute(params: Unit): String = remoteConfigService.getString("url_allegro_lokalnie_auth")
}

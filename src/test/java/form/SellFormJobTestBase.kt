package form

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.draft.LocallyFormRepositoryImpl
import app.graphql.client.ApolloClientHolder
import app.listing.ListingSource
import chat.signedInClient
import draft.repository.DraftStorage
import kotlinx.coroutines.Dispatchers
import org.junit.After
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import provider.Provider
import stub.backend.BackendServer

/**
 * What the sell form's step tests share: the backend stand-in, the draft kept in Room (in memory) with the form bound as the
 * form host binds it, and the form's repository over the app's Apollo client signed in as the seller anna. Both end with each test.
 */
abstract class SellFormJobTestBase {

    protected val backend: BackendServer = BackendServer.start(0)
    protected val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    protected val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    protected val host = FormComponentHost(Provider { FormComponent.Builder(drafts) }).also { it.bindComponent(ListingSource.New()) }
    protected val client = backend.signedInClient("anna", "anna123")
    protected val repository = LocallyFormRepositoryImpl(ApolloClientHolder(client))

    @After
    fun closeDraftsAndBackend() {
        database.close()
        backend.stop()
    }
}

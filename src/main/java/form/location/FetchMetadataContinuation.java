/*
 * Suspended state for LoadDraftTitleUseCase.loadDraftTitle. invokeSuspend records the resumed
 * value and re-enters loadDraftTitle with this continuation, so the owner field fixes which
 * instance resumes.
 */
package form.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.map.domain.usecase.FetchMetadataUseCase", f = "FetchMetadataUseCase.kt", l = {14, 15}, m = "doWork-E_y1PO4")
public final class FetchMetadataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Set once in the constructor; it is the receiver of the resumed call.
    public final LoadDraftTitleUseCase owner;
    // Mutable slot of the owner's type, separate from the final owner, that the suspend function
    // can keep across a suspension.
    public LoadDraftTitleUseCase owner$1;

    public FetchMetadataContinuation(LoadDraftTitleUseCase loadDraftTitleUseCase, Continuation<? super FetchMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = loadDraftTitleUseCase;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDraftTitle(this);
    }
}

/*
 * A single function object whose behaviour depends on caseIndex. captured holds the value that
 * case needs, and receiver is cast to the type that case expects. Case 0 replaces photo items,
 * case 1 writes a transform onto a graphics layer, case 2 returns a parameter's type, and case 3
 * checks a delivery option against an item. Any other index launches an age-accepted effect.
 * Pairing an index with the wrong captured value or receiver throws ClassCastException.
 */
package chat.conversation.messages

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.lifecycle.viewModelScope
import app.welvitix.AgeAcceptedEffectReducer
import app.delivery.DeliveryMethodItem
import app.delivery.ModifiedDeliveryOptionData
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment

class MultiActionLambda(private val captured: Any?, private val caseIndex: Int) : (Any?) -> Any? {
  override operator fun invoke(receiver: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val this_ = receiver as ChatConversationMessagesViewState
        return this_.copy(photoItems = this.captured as List<ChatPhotoItem>)
      }

      1 -> {
        val this_ = receiver as GraphicsLayerScope
        val block = this.captured as LayerTransform
        this_.apply {
          // NaN marks a field as unset. The pivot is written only when at least one axis is given,
          // and the missing axis defaults to the centre, so pivotX 0f with pivotY NaN gives
          // TransformOrigin(0f, 0.5f).
          if (!block.pivotX.isNaN() || !block.pivotY.isNaN()) {
            this_.transformOrigin = TransformOrigin(
              if (block.pivotX.isNaN()) 0.5f else block.pivotX,
              if (block.pivotY.isNaN()) 0.5f else block.pivotY
            )
          }
          if (!block.rotationX.isNaN()) {
            this_.rotationX = block.rotationX
          }
          if (!block.rotationY.isNaN()) {
            this_.rotationY = block.rotationY
          }
          if (!block.rotationZ.isNaN()) {
            this_.rotationZ = block.rotationZ
          }
          if (!block.translationX.isNaN()) {
            this_.translationX = block.translationX
          }
          if (!block.translationY.isNaN()) {
            this_.translationY = block.translationY
          }
          if (!block.cameraDistance.isNaN()) {
            this_.cameraDistance = block.cameraDistance
          }
          // Scale follows the same rule, with 1f as the default for the missing axis.
          if (!block.scaleX.isNaN() || !block.scaleY.isNaN()) {
            this_.scaleX = if (block.scaleX.isNaN()) 1f else block.scaleX
            this_.scaleY = if (block.scaleY.isNaN()) 1f else block.scaleY
          }
          if (!block.alpha.isNaN()) {
            this_.alpha = block.alpha
          }
        }
        return Unit
      }

      2 -> {
        val this_ = receiver as CallableMemberDescriptor
        val parameter = this.captured as ValueParameterDescriptor
        return this_.valueParameters.get(parameter.index).type
      }

      3 -> {
        val this_ = receiver as ModifiedDeliveryOptionData
        val item = this.captured as DeliveryMethodItem
        return this_.selected && this_.deliveryOptionId == item.id
      }

      else -> {
        // The receiver is only type-checked, and the work is done through the captured dialog's
        // view model.
        receiver as OnBackPressedCallback
        val dialog = this.captured as WelviTixDialogFragment
        val vm = dialog.viewModel
        vm.launchSetEffect(vm.viewModelScope, AgeAcceptedEffectReducer(true))
        return Unit
      }
    }
  }
}

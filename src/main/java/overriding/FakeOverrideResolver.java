/*
 * Override-resolution callback that collects fake overrides into a caller-supplied set and reports
 * members whose visibility cannot be inferred. addFakeOverride resolves unknown visibility through
 * OverridingUtil, sends the members handed to its callback to the handler, then records the
 * descriptor. setOverridden applies overridden descriptors, only to fake overrides when
 * onlyFakeOverrides is set. conflict does nothing but check its arguments, and each callback turns
 * a null argument into an IllegalArgumentException through throwNullArgument.
 */
package overriding;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

import reporting.VisibilityErrorReporter;

import strategy.OverridingStrategyBase;

public final class FakeOverrideResolver extends OverridingStrategyBase {
   public final VisibilityErrorReporter handler;
   public final Set overridden;
   /**
    * When true, setOverridden leaves alone every member whose kind is not FAKE_OVERRIDE.
    */
   public final boolean onlyFakeOverrides;

   public FakeOverrideResolver(VisibilityErrorReporter handler, LinkedHashSet overridden, boolean onlyFakeOverrides) {
      this.handler = handler;
      this.overridden = overridden;
      this.onlyFakeOverrides = onlyFakeOverrides;
   }

   // Throws for a null @NotNull argument; argIndex picks the parameter and method named in the message.
   public static void throwNullArgument(int argIndex) {
      Object[] args = new Object[3];
      switch(argIndex) {
      case 1:
         args[0] = "fromSuper";
         break;
      case 2:
         args[0] = "fromCurrent";
         break;
      case 3:
         args[0] = "member";
         break;
      case 4:
         args[0] = "overridden";
         break;
      default:
         args[0] = "fakeOverride";
      }

      args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
      // Indexes 1 and 2 map to conflict, 3 and 4 to setOverriddenDescriptors, and anything else to
      // addFakeOverride. For example, index 2 names parameter fromCurrent of conflict, and index 0
      // names fakeOverride of addFakeOverride.
      switch(argIndex) {
      case 1:
      case 2:
         args[2] = "conflict";
         break;
      case 3:
      case 4:
         args[2] = "setOverriddenDescriptors";
         break;
      default:
         args[2] = "addFakeOverride";
      }

      String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
      throw new IllegalArgumentException(message);
   }

   @Override
   public final void addFakeOverride(CallableMemberDescriptor descriptor) {
      if (descriptor == null) {
         throwNullArgument(0);
         // throwNullArgument always throws; this throw only marks the branch as ending for the
         // compiler.
         throw null;
      } else {
         // The callback passes each member handed to it on to the handler's
         // reportCannotInferVisibility and rejects a null member.
         OverridingUtil.resolveUnknownVisibilityForMember(descriptor, new Function1() {
            @Override
            public final Object invoke(Object argument) {
               CallableMemberDescriptor member = (CallableMemberDescriptor)argument;
               if (member == null) {
                  throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
               } else {
                  FakeOverrideResolver.this.handler.reportCannotInferVisibility(member);
                  return Unit.INSTANCE;
               }
            }
         });
         // Added after visibility resolution; the set is the LinkedHashSet given to the
         // constructor, so descriptors keep their insertion order.
         this.overridden.add(descriptor);
      }
   }

   @Override
   public final void conflict(CallableMemberDescriptor fromSuper, CallableMemberDescriptor fromCurrent) {
      if (fromSuper == null) {
         throwNullArgument(1);
         throw null;
      } else if (fromCurrent == null) {
         throwNullArgument(2);
         throw null;
      }
   }

   @Override
   public final void setOverridden(CallableMemberDescriptor member, Collection<? extends CallableMemberDescriptor> overriddenDescriptors) {
      if (member == null) {
         throwNullArgument(3);
         throw null;
      } else if (!this.onlyFakeOverrides || member.getKind() == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
         member.setOverriddenDescriptors(overriddenDescriptors);
      }

   }
}

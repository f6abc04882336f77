/*
 * Filter for the case with no evaluator: start records an error but never sets the started flag,
 * so decide normally answers NEUTRAL and fails only if started was set true directly.
 */
package app.logging.filter;

import ch.qos.logback.core.spi.FilterReply;

public final class NullEvaluatorFilter<E> extends EvaluatorFilter<Object> {

  public NullEvaluatorFilter() {
    FilterReply denyReply = FilterReply.DENY;
  }

  @Override
  public void start() {
    addError("No evaluator set for filter null");
  }

  @Override
  public FilterReply decide() {
    // No evaluator is set, so deciding while started fails.
    if (isStarted()) {
      throw null;
    }
    return FilterReply.NEUTRAL;
  }
}

/*
 * Base for filters whose lifecycle is one started flag that start sets and stop clears; subclasses
 * supply decide, and the final isStarted reads that flag.
 */
package app.logging.filter;

import logsupport.ContextAwareSupport;
import logsupport.Startable;

import ch.qos.logback.core.spi.FilterReply;

public abstract class EvaluatorFilter<E> extends ContextAwareSupport implements Startable {

  public boolean started = false;

  public abstract FilterReply decide();

  @Override
  public void start() {
    this.started = true;
  }

  @Override
  public void stop() {
    this.started = false;
  }

  @Override
  public final boolean isStarted() {
    return started;
  }

}

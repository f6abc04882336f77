/*
 * Serves two separate roles, and which one works depends on the constructor that built the
 * instance. The no-argument form builds an expression evaluator. It fills a HashMap from opcode
 * strings to w_2 handler groups, and evaluate sends each q_2 call node through that map, falling
 * back to a G_2 when the opcode has no entry. The varargs form builds a stack trace trimmer: trim
 * runs TrimmingStrategy instances in turn until the trace has at most 1024 frames. Both fields are
 * typed Object, so each method casts them and works only on an instance from its matching
 * constructor.
 */
package app.expression;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.zzbl;

import app.stacktrace.FallbackTrimmer;
import app.stacktrace.TrimmingStrategy;
import app.util.callback.Payload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class EvaluationHandler implements TrimmingStrategy {

	/**
	 * Holds an opcode-to-handler HashMap, a TrimmingStrategy array or a Payload, depending on the
	 * constructor. The casts in trim, evaluate and registerHandlers decide which form each method
	 * needs.
	 */
	public final Object handlers;
	/**
	 * Holds a G_2, a FallbackTrimmer or a synchronized map, always set by the same constructor
	 * that sets handlers.
	 */
	public final Object fallback;

	public EvaluationHandler() {
		handlers = new HashMap();
		fallback = new G_2();
		w_2 bitwise;
		w_2 comparison;
		w_2 controlFlow;
		w_2 logical;
		w_2 loops;
		w_2 arithmetic;
		w_2 variables;
		// Each group's opcode list is filled before registerHandlers, which reads the list only at
		// that moment, so opcodes added later would not be mapped. The seven groups register 62
		// distinct opcodes, so no group overwrites another's entries.
		bitwise = new v_2();
		bitwise.a.add(zzbl.BITWISE_AND);
		bitwise.a.add(zzbl.BITWISE_LEFT_SHIFT);
		bitwise.a.add(zzbl.BITWISE_NOT);
		bitwise.a.add(zzbl.BITWISE_OR);
		bitwise.a.add(zzbl.BITWISE_RIGHT_SHIFT);
		bitwise.a.add(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT);
		bitwise.a.add(zzbl.BITWISE_XOR);
		registerHandlers(bitwise);
		comparison = new x_2();
		comparison.a.add(zzbl.EQUALS);
		comparison.a.add(zzbl.GREATER_THAN);
		comparison.a.add(zzbl.GREATER_THAN_EQUALS);
		comparison.a.add(zzbl.IDENTITY_EQUALS);
		comparison.a.add(zzbl.IDENTITY_NOT_EQUALS);
		comparison.a.add(zzbl.LESS_THAN);
		comparison.a.add(zzbl.LESS_THAN_EQUALS);
		comparison.a.add(zzbl.NOT_EQUALS);
		registerHandlers(comparison);
		controlFlow = new y_2();
		controlFlow.a.add(zzbl.APPLY);
		controlFlow.a.add(zzbl.BLOCK);
		controlFlow.a.add(zzbl.BREAK);
		controlFlow.a.add(zzbl.CASE);
		controlFlow.a.add(zzbl.DEFAULT);
		controlFlow.a.add(zzbl.CONTINUE);
		controlFlow.a.add(zzbl.DEFINE_FUNCTION);
		controlFlow.a.add(zzbl.FN);
		controlFlow.a.add(zzbl.IF);
		controlFlow.a.add(zzbl.QUOTE);
		controlFlow.a.add(zzbl.RETURN);
		controlFlow.a.add(zzbl.SWITCH);
		controlFlow.a.add(zzbl.TERNARY);
		registerHandlers(controlFlow);
		logical = new B_2();
		logical.a.add(zzbl.AND);
		logical.a.add(zzbl.NOT);
		logical.a.add(zzbl.OR);
		registerHandlers(logical);
		loops = new E_2();
		loops.a.add(zzbl.FOR_IN);
		loops.a.add(zzbl.FOR_IN_CONST);
		loops.a.add(zzbl.FOR_IN_LET);
		loops.a.add(zzbl.FOR_LET);
		loops.a.add(zzbl.FOR_OF);
		loops.a.add(zzbl.FOR_OF_CONST);
		loops.a.add(zzbl.FOR_OF_LET);
		loops.a.add(zzbl.WHILE);
		registerHandlers(loops);
		arithmetic = new F_2();
		arithmetic.a.add(zzbl.ADD);
		arithmetic.a.add(zzbl.DIVIDE);
		arithmetic.a.add(zzbl.MODULUS);
		arithmetic.a.add(zzbl.MULTIPLY);
		arithmetic.a.add(zzbl.NEGATE);
		arithmetic.a.add(zzbl.POST_DECREMENT);
		arithmetic.a.add(zzbl.POST_INCREMENT);
		arithmetic.a.add(zzbl.PRE_DECREMENT);
		arithmetic.a.add(zzbl.PRE_INCREMENT);
		arithmetic.a.add(zzbl.SUBTRACT);
		registerHandlers(arithmetic);
		variables = new H_2();
		variables.a.add(zzbl.ASSIGN);
		variables.a.add(zzbl.CONST);
		variables.a.add(zzbl.CREATE_ARRAY);
		variables.a.add(zzbl.CREATE_OBJECT);
		variables.a.add(zzbl.EXPRESSION_LIST);
		variables.a.add(zzbl.GET);
		variables.a.add(zzbl.GET_INDEX);
		variables.a.add(zzbl.GET_PROPERTY);
		variables.a.add(zzbl.NULL);
		variables.a.add(zzbl.SET_PROPERTY);
		variables.a.add(zzbl.TYPEOF);
		variables.a.add(zzbl.UNDEFINED);
		variables.a.add(zzbl.VAR);
		registerHandlers(variables);
	}

	public EvaluationHandler(TrimmingStrategy... strategies) {
		handlers = strategies;
		fallback = new FallbackTrimmer();
	}

	public EvaluationHandler(Payload payload) {
		fallback = Collections.synchronizedMap(new HashMap());
		handlers = payload;
	}

	@Override
	public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
		// A trace of 1024 frames or fewer comes back as the same array, and no strategy is called.
		if (stackTrace.length <= 1024) {
			return stackTrace;
		}
		StackTraceElement[] trimmed = stackTrace;
		// every strategy receives the untrimmed trace; stop as soon as a result fits
		for (TrimmingStrategy strategy : (TrimmingStrategy[]) handlers) {
			if (trimmed.length <= 1024) {
				break;
			}
			trimmed = strategy.trim(stackTrace);
		}
		// Example: a 3000-frame trace with strategies returning 1500 and then 800 stops before any
		// third strategy and returns the 800 frames. If every result stays above 1024, or there
		// are no strategies, the fallback trims the last result.
		return trimmed.length > 1024 ? ((FallbackTrimmer) fallback).trim(trimmed) : trimmed;
	}

	public p_2 evaluate(C1_2 environment, p_2 expression) {
		p_2 result;
		// a2_2.c runs on the environment before the type check, so it also runs for expressions
		// that are returned unchanged.
		a2_2.c(environment);
		// Only q_2 call nodes are dispatched; any other p_2 is its own result.
		if (!(expression instanceof q_2)) {
			return expression;
		}
		q_2 call = (q_2) expression;
		ArrayList args = call.b;
		HashMap hashMap = (HashMap) handlers;
		String opcode = call.a;
		// An unregistered opcode goes to the G_2 fallback, which gets the same opcode, environment
		// and argument list.
		w_2 handler = hashMap.containsKey(opcode) ? (w_2) hashMap.get(opcode) : (G_2) fallback;
		result = handler.a(opcode, environment, args);
		return result;
	}

	/**
	 * Maps each zzbl in handler.a, keyed by the toString of its zzb() value, to this handler. A
	 * key that is already present is replaced, so the last registration wins; an empty list
	 * registers nothing.
	 */
	public void registerHandlers(w_2 handler) {
		ArrayList arrayList = (ArrayList) handler.a;
		int index = 0;
		while (true) {
			List list = (List) arrayList;
			if (index >= list.size()) {
				return;
			}
			String opcode = ((zzbl) list.get(index)).zzb().toString();
			((HashMap) handlers).put(opcode, handler);
			index++;
		}
	}
}

// Part of the backend stand-in for the app's server: runs a GraphQL document over in-memory objects.
package stub.backend;

import graphql.language.*;
import graphql.parser.Parser;

import java.time.temporal.TemporalAccessor;
import java.util.*;

/**
 * A small GraphQL executor. The document is parsed with graphql-java's parser; each root field is
 * answered by a resolver, and the answer is shaped by the query's own selection set: objects are
 * Maps (key "__typename" names their type), a value that is an {@link Fn} is a field with arguments.
 */
final class GraphQl {

  /** A field computed from its arguments (e.g. thumb180(withBackground: false), list(first, after)). */
  @FunctionalInterface
  interface Fn { Object get(Map<String, Object> args); }

  /** A root field: gets the arguments and returns the object graph to be shaped. */
  @FunctionalInterface
  interface Root { Object resolve(Map<String, Object> args); }

  /** Interfaces and unions named in the app's documents, with their member types. */
  static final Map<String, Set<String>> ABSTRACT = Map.of(
      "OfferInterface", Set.of("ListingItem", "MyOffer", "OfferItem", "FollowingItem"),
      "DescriptiveOfferType", Set.of("Classified", "Bidding", "BuyNow"),
      "ListingItemV2", Set.of("ListingItem", "ListingAdvert"),
      "ChatError", Set.of("ChatBlockedError", "ChatConversationNotFoundError", "ChatConversationForbiddenError",
          "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError"),
      "ParameterInterface", Set.of("DictionaryParameter", "FloatParameter", "IntegerParameter", "StringParameter"));

  static final class GraphQlError extends RuntimeException {
    GraphQlError(String message) { super(message); }
  }

  /** A parsed request: the operation to run, its fragments and its variables. */
  static final class Request {
    final OperationDefinition op;
    final Map<String, FragmentDefinition> fragments = new HashMap<>();
    final Map<String, Object> vars = new HashMap<>();

    Request(String query, String operationName, Map<String, Object> variables) {
      Document doc = Parser.parse(query);
      OperationDefinition chosen = null;
      for (Definition<?> d : doc.getDefinitions()) {
        if (d instanceof FragmentDefinition f) fragments.put(f.getName(), f);
        if (d instanceof OperationDefinition o
            && (chosen == null || (operationName != null && operationName.equals(o.getName())))) chosen = o;
      }
      if (chosen == null) throw new GraphQlError("The document holds no operation");
      op = chosen;
      if (variables != null) vars.putAll(variables);
      for (VariableDefinition v : op.getVariableDefinitions()) {
        if (!vars.containsKey(v.getName()) && v.getDefaultValue() != null) vars.put(v.getName(), value(v.getDefaultValue()));
      }
    }

    String kind() { return op.getOperation().name().toLowerCase(Locale.ROOT); }

    /** The root fields, by response key, after fragments and @skip/@include are applied. */
    LinkedHashMap<String, List<Field>> rootFields() {
      LinkedHashMap<String, List<Field>> out = new LinkedHashMap<>();
      collect(op.getSelectionSet(), null, out);
      return out;
    }

    /** Runs every root field through the resolvers and shapes the result: {data, errors?}. */
    Map<String, Object> execute(Map<String, Root> roots) {
      Map<String, Object> data = new LinkedHashMap<>();
      List<Object> errors = new ArrayList<>();
      for (Map.Entry<String, List<Field>> e : rootFields().entrySet()) {
        Field f = e.getValue().get(0);
        if (f.getName().equals("__typename")) { data.put(e.getKey(), capitalize(kind())); continue; }
        Root r = roots.get(f.getName());
        try {
          if (r == null) throw new GraphQlError("Cannot query field '" + f.getName() + "' on type '" + capitalize(kind()) + "'");
          data.put(e.getKey(), complete(r.resolve(args(f)), e.getValue()));
        } catch (RuntimeException ex) {
          data.put(e.getKey(), null);
          errors.add(Map.of("message", String.valueOf(ex.getMessage()), "path", List.of(e.getKey())));
          if (!(ex instanceof GraphQlError)) ex.printStackTrace();
        }
      }
      Map<String, Object> res = new LinkedHashMap<>();
      res.put("data", data);
      if (!errors.isEmpty()) res.put("errors", errors);
      return res;
    }

    /** Shapes one value by the merged selection sets of the fields that asked for it. */
    Object complete(Object v, List<Field> fields) {
      if (v instanceof java.util.function.Supplier<?> s) v = s.get();
      if (v == null) return null;
      if (v instanceof Map<?, ?> m) {
        String type = (String) m.get("__typename");
        LinkedHashMap<String, List<Field>> sub = new LinkedHashMap<>();
        String guessed = null;
        boolean selected = false;
        for (Field f : fields) {
          if (f.getSelectionSet() == null) continue;
          selected = true;
          collect(f.getSelectionSet(), type, sub);
          if (type == null && guessed == null) guessed = firstConcreteCondition(f.getSelectionSet());
        }
        if (!selected) return v; // a JSON scalar that happens to be an object
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<Field>> e : sub.entrySet()) {
          Field f = e.getValue().get(0);
          if (f.getName().equals("__typename")) { out.put(e.getKey(), type != null ? type : guessed); continue; }
          Object raw = m.get(f.getName());
          if (raw instanceof Fn fn) raw = fn.get(args(f));
          out.put(e.getKey(), complete(raw, e.getValue()));
        }
        return out;
      }
      if (v instanceof Collection<?> c) {
        List<Object> out = new ArrayList<>(c.size());
        for (Object o : c) out.add(complete(o, fields));
        return out;
      }
      if (v instanceof Enum<?> en) return en.name();
      if (v instanceof TemporalAccessor t) return t.toString();
      return v;
    }

    void collect(SelectionSet ss, String type, LinkedHashMap<String, List<Field>> out) {
      for (Selection<?> s : ss.getSelections()) {
        if (s instanceof Field f) {
          if (included(f.getDirectives())) out.computeIfAbsent(f.getResultKey(), k -> new ArrayList<>()).add(f);
        } else if (s instanceof InlineFragment inl) {
          String cond = inl.getTypeCondition() == null ? null : inl.getTypeCondition().getName();
          if (included(inl.getDirectives()) && matches(cond, type)) collect(inl.getSelectionSet(), type, out);
        } else if (s instanceof FragmentSpread sp) {
          FragmentDefinition fd = fragments.get(sp.getName());
          if (fd == null) throw new GraphQlError("Unknown fragment " + sp.getName());
          if (included(sp.getDirectives()) && matches(fd.getTypeCondition().getName(), type)) collect(fd.getSelectionSet(), type, out);
        }
      }
    }

    /** For objects that carry no __typename: the first fragment condition naming a concrete type. */
    String firstConcreteCondition(SelectionSet ss) {
      for (Selection<?> s : ss.getSelections()) {
        String cond = null;
        if (s instanceof InlineFragment inl && inl.getTypeCondition() != null) cond = inl.getTypeCondition().getName();
        if (s instanceof FragmentSpread sp && fragments.containsKey(sp.getName())) cond = fragments.get(sp.getName()).getTypeCondition().getName();
        if (cond != null && !ABSTRACT.containsKey(cond)) return cond;
      }
      return null;
    }

    static boolean matches(String cond, String type) {
      if (cond == null || type == null || cond.equals(type)) return true;
      return ABSTRACT.getOrDefault(cond, Set.of()).contains(type);
    }

    boolean included(List<Directive> ds) {
      for (Directive d : ds) {
        Argument a = d.getArgument("if");
        boolean cond = a != null && Boolean.TRUE.equals(value(a.getValue()));
        if (d.getName().equals("skip") && cond) return false;
        if (d.getName().equals("include") && !cond) return false;
      }
      return true;
    }

    Map<String, Object> args(Field f) {
      Map<String, Object> out = new HashMap<>();
      for (Argument a : f.getArguments()) {
        if (a.getValue() instanceof VariableReference vr && !vars.containsKey(vr.getName())) continue; // absent
        out.put(a.getName(), value(a.getValue()));
      }
      return out;
    }

    Object value(Value<?> v) {
      if (v instanceof VariableReference r) return vars.get(r.getName());
      if (v instanceof IntValue i) return i.getValue().intValue();
      if (v instanceof FloatValue fl) return fl.getValue().doubleValue();
      if (v instanceof StringValue s) return s.getValue();
      if (v instanceof BooleanValue b) return b.isValue();
      if (v instanceof EnumValue e) return e.getName();
      if (v instanceof NullValue) return null;
      if (v instanceof ArrayValue arr) {
        List<Object> out = new ArrayList<>();
        for (Value<?> x : arr.getValues()) out.add(value(x));
        return out;
      }
      if (v instanceof ObjectValue o) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (ObjectField of : o.getObjectFields()) out.put(of.getName(), value(of.getValue()));
        return out;
      }
      return null;
    }
  }

  static String capitalize(String s) { return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1); }

  private GraphQl() {}
}

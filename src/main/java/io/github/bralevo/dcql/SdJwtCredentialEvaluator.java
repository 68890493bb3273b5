/*
 * Filters SD-JWT credentials against one credential query. translate keeps the credentials of this
 * evaluator's format and unwraps them, and evaluate rewraps those that match. A credential matches
 * when its vct passes the query's vct_values and its claims satisfy the claim queries or claim
 * sets. Each claim query walks a path through the decoded claims.
 */
package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.ClaimsQuery;
import io.github.bralevo.dcql.model.Credential;
import io.github.bralevo.dcql.model.CredentialQuery;
import io.github.bralevo.dcql.model.credential.SdJwtCredential;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Evaluates queries on SD-JWT credentials.
 */
public abstract class SdJwtCredentialEvaluator implements CredentialEvaluator<SdJwtCredential> {

  @Override
  public List<SdJwtCredential> translate(List<Credential> credentials) {
    // The cast requires every credential of this format to hold an SdJwtCredential as its raw
    // value.
    return credentials.stream()
        .filter(c -> c.getCredentialFormat() == supportedFormat())
        .map(c -> (SdJwtCredential) c.getRawCredential())
        .toList();
  }

  @Override
  public List<Credential> evaluate(CredentialQuery credentialQuery, List<SdJwtCredential> rawCredentials) {
    return rawCredentials.stream()
        .filter(c -> matches(credentialQuery, c.getClaims()))
        .map(c -> new Credential(supportedFormat(), c))
        .toList();
  }

  private static boolean matches(CredentialQuery query, Map<String, Object> claims) {
    Object vctValues = query.getMeta() == null ? null : query.getMeta().get("vct_values");
    List<ClaimsQuery> claimsQueries = Objects.requireNonNullElse(query.getClaims(), List.of());
    List<String> matched = claimsQueries.stream().filter(q -> matches(q, claims)).map(ClaimsQuery::getId).toList();
    // A missing vct_values accepts any vct. Without claim sets, every claim query must match, so
    // null or empty claims always pass. Example: the matched ids [a, n] satisfy the claim sets
    // [[i], [a, n]] through the second set.
    return (vctValues == null || ((List<?>) vctValues).contains(claims.get("vct")))
        && (query.getClaimSets() == null ? matched.size() == claimsQueries.size()
        : query.getClaimSets().stream().anyMatch(matched::containsAll));
  }

  private static boolean matches(ClaimsQuery query, Map<String, Object> claims) {
    // The stream starts from the whole claims map, and each path component expands it into zero or
    // more values.
    Stream<?> selected = Stream.of(claims);
    for (Object component : query.getPath()) {
      selected = selected.flatMap(s -> select(s, component));
    }
    // Null values accepts anything that the path reaches. Numbers are compared as doubles, so a
    // JSON 30 parsed as 30.0 equals an integer claim of 30.
    return selected.anyMatch(s -> query.getValues() == null || query.getValues().stream().anyMatch(v ->
        s instanceof Number a && v instanceof Number b ? a.doubleValue() == b.doubleValue() : Objects.equals(s, v)));
  }

  private static Stream<?> select(Object selected, Object component) {
    if (selected instanceof Map<?, ?> map) {
      // A missing key, or a key whose value is null, selects nothing.
      return Stream.ofNullable(map.get(component));
    }
    // A null component on a list selects every element.
    if (selected instanceof List<?> list && component == null) {
      return list.stream();
    }
    // A numeric index is truncated by intValue, so 1.0 selects the second element. An index past
    // the end selects nothing.
    if (selected instanceof List<?> list && component instanceof Number index && index.intValue() >= 0) {
      return list.stream().skip(index.intValue()).limit(1);
    }
    return Stream.empty();
  }
}

/*
 * Runs each credential query against the supplied credentials and decides whether the whole query
 * succeeds. For each query, only the evaluator whose format equals the query's format is used.
 * That evaluator turns the credential list into raw SD-JWTs and filters them. Non-empty results
 * are stored under the query id, so unmatched queries leave no entry. Success is then judged on
 * the stored ids.
 */
package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.Credential;
import io.github.bralevo.dcql.model.CredentialQuery;
import io.github.bralevo.dcql.model.DcqlQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates a whole DCQL query.
 */
public class DcqlEvaluator {

  private final List<SdJwtCredentialEvaluator> evaluators =
      List.of(new VcSdJwtCredentialEvaluator(), new DcSdJwtCredentialEvaluator());

  public QueryResult evaluate(DcqlQuery query, List<Credential> credentials) {
    Map<Object, List<Credential>> matches = new HashMap<>();
    for (CredentialQuery credentialQuery : query.getCredentials()) {
      for (SdJwtCredentialEvaluator evaluator : evaluators) {
        List<Credential> found = evaluator.supportedFormat() == credentialQuery.getFormat()
            ? evaluator.evaluate(credentialQuery, evaluator.translate(credentials)) : List.of();
        if (!found.isEmpty()) {
          // When multiple is false, only the first matching credential is kept.
          matches.put(credentialQuery.getId(), credentialQuery.getMultiple() ? found : found.subList(0, 1));
        }
      }
    }
    // Without credential sets, every query must have an entry. With sets, a set whose required
    // flag is false always passes. Any other set passes when at least one of its options lists
    // only ids that are present in matches.
    return new QueryResult(query.getCredentialSets() == null
        ? matches.size() == query.getCredentials().size()
        : query.getCredentialSets().stream().allMatch(set -> !set.getRequired()
            || set.getOptions().stream().anyMatch(matches.keySet()::containsAll)), matches);
  }
}

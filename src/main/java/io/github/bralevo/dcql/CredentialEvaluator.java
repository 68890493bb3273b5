package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.Credential;
import io.github.bralevo.dcql.model.CredentialFormat;
import io.github.bralevo.dcql.model.CredentialQuery;
import io.github.bralevo.dcql.model.credential.CredentialBase;

import java.util.List;

/**
 * Interface to evaluate a credential based on a query.
 *
 * @param <T> format specific type of the credentials
 */
public interface CredentialEvaluator<T extends CredentialBase> {

  /**
   * The format that is supported by the evaluator.
   *
   * @return the supported credential format
   */
  CredentialFormat supportedFormat();

  /**
   * Translate the credentials into the format specific java value.
   *
   * @param credentials credentials to translate
   * @return the list of translated credentials
   */
  List<T> translate(List<Credential> credentials);

  /**
   * Evaluate a single query against a list of credentials.
   *
   * @param credentialQuery credential query to evaluate
   * @param rawCredentials raw credentials to evaluate
   * @return a list of credential instances that match the query
   */
  List<Credential> evaluate(CredentialQuery credentialQuery, List<T> rawCredentials);
}

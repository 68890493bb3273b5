/*
 * Top-level query that holds the lists of credential queries and credential set queries.
 */
package io.github.bralevo.dcql.model;

import lombok.Data;

import java.util.List;

@Data
public class DcqlQuery {

  private List<CredentialQuery> credentials;
  private List<CredentialSetQuery> credentialSets;
}

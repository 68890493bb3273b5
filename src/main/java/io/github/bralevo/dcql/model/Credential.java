/*
 * Pairs a format with its format-specific raw value; evaluators return lists of these as query
 * matches.
 */
package io.github.bralevo.dcql.model;

import io.github.bralevo.dcql.model.credential.CredentialBase;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Credential {

  private CredentialFormat credentialFormat;
  private CredentialBase rawCredential;
}

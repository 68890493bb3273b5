/*
 * Mutable Lombok bean for one credential query; the fields are only set and read, with no checks.
 */
package io.github.bralevo.dcql.model;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class CredentialQuery {

  private String id;
  private CredentialFormat format;
  /**
   * Starts as false rather than null, unlike requireCryptographicHolderBinding, which stays null
   * until set.
   */
  private Boolean multiple = false;
  private List<ClaimsQuery> claims;
  private Map<String, Object> meta;
  private Boolean requireCryptographicHolderBinding;
  private List<List<String>> claimSets;
  private List<TrustedAuthorityQuery> trustedAuthorities;
}

/*
 * Mutable Lombok bean for one credential set query, with no checks on its fields.
 */
package io.github.bralevo.dcql.model;

import lombok.Data;

import java.util.List;

@Data
public class CredentialSetQuery {

  private List<List<String>> options;
  /**
   * Defaults to true rather than null when never set.
   */
  private Boolean required = true;
  private Object purpose;
}

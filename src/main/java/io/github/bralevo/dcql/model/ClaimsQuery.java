/*
 * Holds one claim constraint: an id, a path, and the accepted values.
 */
package io.github.bralevo.dcql.model;

import lombok.Data;

import java.util.List;

@Data
public class ClaimsQuery {

  private String id;
  private List<Object> path;
  private List<Object> values;
}

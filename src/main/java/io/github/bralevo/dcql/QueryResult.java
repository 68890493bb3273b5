package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.Credential;

import java.util.List;
import java.util.Map;

/**
 * The result of a query
 *
 * @param success whether the dcql query was successful
 * @param credentials the credentials that match the query
 */
public record QueryResult(boolean success, Map<Object, List<Credential>> credentials) {

}

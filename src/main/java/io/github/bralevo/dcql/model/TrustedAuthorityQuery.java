/*
 * Declares an empty type with no fields or methods.
 */
package io.github.bralevo.dcql.model;

public class TrustedAuthorityQuery {
}

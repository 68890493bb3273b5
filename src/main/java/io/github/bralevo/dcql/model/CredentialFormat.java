/*
 * Names the credential formats that evaluators and queries compare by identity.
 */
package io.github.bralevo.dcql.model;

public enum CredentialFormat {
  VC_SD_JWT,
  DC_SD_JWT
}

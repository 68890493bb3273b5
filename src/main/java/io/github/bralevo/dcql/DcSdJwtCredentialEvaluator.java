/*
 * Ties the inherited SD-JWT translation and evaluation to the DC_SD_JWT format by overriding only
 * the reported format.
 */
package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.CredentialFormat;

public class DcSdJwtCredentialEvaluator extends SdJwtCredentialEvaluator {

  @Override
  public CredentialFormat supportedFormat() {
    return CredentialFormat.DC_SD_JWT;
  }
}

/*
 * Ties the inherited SD-JWT translation and evaluation to the VC_SD_JWT format by overriding only
 * the reported format.
 */
package io.github.bralevo.dcql;

import io.github.bralevo.dcql.model.CredentialFormat;

public class VcSdJwtCredentialEvaluator extends SdJwtCredentialEvaluator {

  @Override
  public CredentialFormat supportedFormat() {
    return CredentialFormat.VC_SD_JWT;
  }
}

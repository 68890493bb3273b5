/*
 * Tests evaluation on the same SD-JWT built in two formats. The first test drives one evaluator
 * through vct_values and claim-set rules. The second test runs a full query with credential sets
 * through DcqlEvaluator.
 */
package io.github.bralevo.dcql;

import com.authlete.sd.*;
import com.google.gson.Gson;
import com.nimbusds.jose.*;
import com.nimbusds.jose.crypto.MACSigner;
import io.github.bralevo.dcql.model.*;
import io.github.bralevo.dcql.model.credential.SdJwtCredential;
import org.junit.jupiter.api.Test;

import java.util.*;

import static io.github.bralevo.dcql.model.CredentialFormat.*;
import static org.junit.jupiter.api.Assertions.*;

class DcqlTest {

  /** vct pid; discloses age 30 and nationalities DE, FR. */
  static Credential credential(CredentialFormat format) throws Exception {
    var builder = new SDObjectBuilder();
    builder.putClaim("vct", "pid");
    var disclosures = List.of(builder.putSDClaim("age", 30), builder.putSDClaim("nationalities", List.of("DE", "FR")));
    var jws = new JWSObject(new JWSHeader(JWSAlgorithm.HS256), new Payload(builder.build()));
    jws.sign(new MACSigner(new byte[32]));
    // The format only labels the wrapper, so one SD-JWT can stand in for either format.
    return new Credential(format, new SdJwtCredential(new SDJWT(jws.serialize(), disclosures).toString()));
  }

  @Test
  void sdJwtEvaluatorsTranslateAndEvaluate() throws Exception {
    var credentials = List.of(credential(VC_SD_JWT), credential(DC_SD_JWT));
    var evaluator = new VcSdJwtCredentialEvaluator();
    var translated = evaluator.translate(credentials);
    var query = new Gson().fromJson("{meta: {vct_values: [mdl, pid]}, claims: [{id: a, path: [age], values: [30]},"
        + " {id: n, path: [nationalities, null], values: [FR]}, {id: i, path: [nationalities, 1], values: [DE]}]}",
        CredentialQuery.class);
    // vct pid is listed. Claims a and n match, but i reads FR at index 1, not DE. Without claim
    // sets, all three must match, so the result is empty.
    assertEquals(List.of(), evaluator.evaluate(query, translated));
    query.setClaimSets(List.of(List.of("i"), List.of("a", "n")));
    // The set [a, n] now suffices. Only the VC credential appears, because translate dropped the
    // DC one.
    assertEquals(credentials.subList(0, 1), evaluator.evaluate(query, translated));
    query.setMeta(Map.of("vct_values", List.of("mdl")));
    // pid is not in [mdl], so the vct check rejects the credential whatever its claims.
    assertEquals(List.of(), evaluator.evaluate(query, translated));
    assertThrows(IllegalArgumentException.class, () -> new SdJwtCredential("not an sd-jwt"));
  }

  @Test
  void dcqlEvaluatorEvaluatesQuery() throws Exception {
    var credentials = List.of(credential(VC_SD_JWT), credential(VC_SD_JWT), credential(DC_SD_JWT), credential(DC_SD_JWT));
    var query = new Gson().fromJson("{credentials: [{id: all, format: DC_SD_JWT, multiple: true},"
        + " {id: first, format: VC_SD_JWT}, {id: vc, format: VC_SD_JWT, claims: [{path: [x]}]}],"
        + " credentialSets: [{options: [[vc], [first, all]]}, {options: [[vc]], required: false}]}", DcqlQuery.class);
    var result = new DcqlEvaluator().evaluate(query, credentials);
    // all keeps both DC credentials. first keeps only the first VC credential. vc gets no entry
    // because no credential has a claim x.
    assertEquals(Map.of("all", credentials.subList(2, 4), "first", credentials.subList(0, 1)), result.credentials());
    // The first set is met by its option [first, all]. The second set is not required.
    assertTrue(result.success());
    query.setCredentialSets(null);
    // Without credential sets, every query needs an entry, and vc has none.
    assertFalse(new DcqlEvaluator().evaluate(query, credentials).success());
  }
}

// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): the data of one ad.
package com.misavo.library.dto;

import java.util.Map;

public class AdData {
    public Map<String, Object> thirdPartyParameters;
}

/*
 * Computes C1²/(C1+C2) from two required prices and rejects a null price through Spring's Assert.
 */
package com.midedor.core.formula;

import com.midedor.core.Assert;

import java.util.Map;

/**
 * <p>Description: 公式Impl3 </p>
 */
public class FormulaImpl3 implements Formula {

  /**
   * 执行公式计算
   */
  public double calculate(Map para) {
    Double C1 = (Double)para.get("C1"); //高椅子价格
    Double C2 = (Double)para.get("C2"); //中低椅子价格

    Assert.notNull(C1);
    Assert.notNull(C2);

    // Example: C1=60 and C2=40 give 60/100×60 = 36.
    return C1/(C1+C2)*C1;
  }
}

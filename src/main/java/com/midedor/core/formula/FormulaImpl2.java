/*
 * Divides a base price by a price factor that is raised by weighted bonuses. The factor starts at
 * C1, or 1 if C1 is absent, and each P[i] adds P[i] × F[i]/100. A missing C0 yields 0.
 */
package com.midedor.core.formula;

import com.midedor.util.Util;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 公式Impl2 </p>
 */
public class FormulaImpl2 implements Formula {

  /**
   * 执行公式计算
   */
  public double calculate(Map para) {
    Integer C0 = (Integer)para.get("C0"); //基础价格
    Double C1 = (Double)para.get("C1"); //基础价格因数
    List<Integer> P = (List<Integer>)para.get("P"); //价值加成数组
    List<Integer> F = (List<Integer>)para.get("F"); //因子数组

    if (C0 == null) {
      return 0.0;
    }
    else{
      int c0 = C0;
      double c1 = 1;
      if(C1 != null){
        c1 = C1;
      }
      if(Util.isNotEmpty(P)&&Util.isNotEmpty(F)){
        for(int i = 0; i < P.size(); i++){
          int p = P.get(i);
          if(F.get(i) == null){
            continue;
          }
          double f = (double)F.get(i) / 100;
          c1 = c1 + p*f;
        }
      }
      // This is double division, so a factor of 0 gives Infinity or NaN rather than an exception.
      // For example, C0=100, C1=1.2, P=[10], F=[50] gives 100 / 6.2 ≈ 16.13.
      return c0/c1;
    }
  }
}

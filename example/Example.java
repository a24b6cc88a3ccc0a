/*
 * Builds the library's Spring context from the classpath XML, then uses ServiceLocator's static
 * lookup to format a message with one argument and prints a FormulaImpl1 price. The context is
 * closed at the end.
 */
import com.midedor.core.MessageResMgr;
import com.midedor.core.ServiceLocator;
import com.midedor.core.formula.FormulaImpl1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the library's Spring XML, prints a message through messageResMgr and a FormulaImpl1 price.
 */
public class Example {
    public static void main(String[] args) {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("com/midedor/core/applicationContext-core.xml");
        // This lookup needs the context built on the line above, because ServiceLocator only holds
        // a context once Spring has passed one to it.
        MessageResMgr messageResMgr = (MessageResMgr) ServiceLocator.getSpringBean("messageResMgr");
        System.out.println(messageResMgr.getMessage("core.hotLinkFilterTag.initHotlink.noPath", new Object[] {"hotlink.xml"}));

        // These are the same keys FormulaTest passes to FormulaImpl1: the numbers C0 and C1 and
        // the lists P and F.
        Map<String, Object> para = new HashMap<String, Object>();
        para.put("C0", 100);
        para.put("C1", 1.0);
        para.put("P", Arrays.asList(10, 20));
        para.put("F", Arrays.asList(50, 30));
        System.out.println("FormulaImpl1 price: " + new FormulaImpl1().calculate(para));
        context.close();
    }
}
